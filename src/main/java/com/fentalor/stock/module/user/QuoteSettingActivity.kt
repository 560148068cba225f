/*
 * Lets the user pick between two quote display styles kept as one boolean preference: the stored
 * value decides which of two views is visible, and tapping either option saves that choice under
 * the same key and closes the screen.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentalor.stock.databinding.ActivityQuoteSettingBinding
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.GlobalConfig
import app.util2.SharedPrefsHolder

class QuoteSettingActivity : BaseBindActivity<ActivityQuoteSettingBinding>() {


    companion object{
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, QuoteSettingActivity::class.java)
            context.startActivity(intent)
        }

    }


    override fun initBaseView() {
        super.initBaseView()

        // With nothing stored, the default is true on every build except version code 26; for
        // example, version code 26 with no saved value shows viewStandard.
        val isLight = SharedPrefsHolder.prefs.getBoolean("key_user_quote_type", GlobalConfig.getVersionCode() != 26);
        if (isLight) {
            mViewBinding.viewTraditional.visibility = View.VISIBLE
            mViewBinding.viewStandard.visibility = View.GONE

        } else {
            mViewBinding.viewTraditional.visibility = View.GONE
            mViewBinding.viewStandard.visibility = View.VISIBLE
        }

        // Both handlers write the key read above, so the next time the screen opens it shows the
        // matching view.
        mViewBinding.icQuoteStandard.setOnSafeClick {
            SharedPrefsHolder.prefs.putBoolean("key_user_quote_type", false)
            finish()
        }

        mViewBinding.ivQuoteTraditional.setOnSafeClick {
            SharedPrefsHolder.prefs.putBoolean("key_user_quote_type", true)
            finish()
        }
    }
}
