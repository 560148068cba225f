/*
 * Runs LoginActivity with isOrgLogin set to true at construction.
 */
package com.fentalor.stock.module.user.org

import com.fentalor.stock.module.user.LoginActivity

class OrgLoginActivity : LoginActivity() {
    init {
        isOrgLogin = true
    }
}
