package com.fentalor.stock.module.trade.views

import com.fentalor.stock.common.secure.SecureManager

/**
 * After the account lock is passed, the lock state starts over.
 */
object ClearSecureLockAction : () -> Unit {
    override fun invoke() = SecureManager.clearLockState()
}
