/*
 * Lets the user view and change a language setting that the server stores. When data initialises,
 * the current language is fetched through TradeLoader and shown in the languageSettings label. If
 * that request is unsuccessful or errors, a language based on the global environment type is shown
 * instead. Tapping the label opens a bottom list dialog, and picking an entry opens a confirmation
 * dialog. Confirming sends the chosen code to the server, and the label changes only on success.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEndOrderPasswordBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.hold.adapter.LanguageAdapter
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.GlobalConfig
import com.yx.basic.utils.log.AppLogger
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper

class EndOrderPasswordActivity : BaseBindActivity<ActivityEndOrderPasswordBinding>(),
    View.OnClickListener {
    private val tradeLoader by lazy { TradeLoader.get() }
    /**
     * Display name that matches the label text, updated at every place the label is set, and
     * handed to the list adapter. It stays null until a load sets it.
     */
    private var currentLanguage: String? = null
    /**
     * Holds the list dialog so that showConfirmDialog can close it after a row is picked.
     */
    private var dialog: InputDialog? = null

    /**
     * Local fallback: environment type 2 gives traditional Chinese, 1 gives simplified Chinese,
     * and any other value gives English.
     */
    private fun showLocalLanguage() {
        if (GlobalConfig.getEnvironmentType() == 2) {
            mViewBinding.languageSettings.text = getString(R.string.traditional_chinese)
            currentLanguage = getString(R.string.traditional_chinese)
        } else if (GlobalConfig.getEnvironmentType() == 1) {
            mViewBinding.languageSettings.text = getString(R.string.simplified_chinese)
            currentLanguage = getString(R.string.simplified_chinese)
        } else {
            mViewBinding.languageSettings.text = getString(R.string.english)
            currentLanguage = getString(R.string.english)
        }
    }

    /**
     * The request is bound to the activity lifecycle. Both an unsuccessful response and a stream
     * error fall back to the local language.
     */
    private fun loadLanguageFromServer() {
        tradeLoader.queryEndOrderLangu()
            .compose(bindToLifecycle())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // If a successful response has null data, the label keeps its layout text and
                    // currentLanguage stays null.
                    response.data?.apply {
                        mViewBinding.languageSettings.text =
                            AccountInvoker.getLanguageName(languageStatement)
                        currentLanguage = AccountInvoker.getLanguageName(languageStatement)
                    }
                } else {
                    showLocalLanguage()
                }
            }, { showLocalLanguage() })
    }

    override fun initBaseData() {
        super.initBaseData()
        loadLanguageFromServer()
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.languageSettings.setOnClickListener(this)
        mViewBinding.languageTip.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.language_settings -> {
                showLanguageDialog()
            }

            R.id.language_tip -> {
                DialogHelper.showTwoButtonDialog(
                    this,
                    ResUtils.getString(R.string.language_dialog_title_text),
                    getString(R.string.password_settings_dialog_tip),
                    getString(R.string.common_ok), null, null, null, true
                )
            }
        }
    }

    private fun showLanguageDialog() {
        val options = arrayOf<CharSequence>(
            getString(R.string.traditional_chinese),
            getString(R.string.simplified_chinese),
            getString(R.string.english)
        )
        // Each tap replaces the stored reference, so only the most recent list dialog can be
        // dismissed later.
        dialog = DialogHelper.showAdapterDialogSimple(
            this,
            "",
            LanguageAdapter(
                this,
                currentLanguage,
                options
            ) { selectedIndex -> showConfirmDialog(selectedIndex) },
            1,
            Gravity.BOTTOM,
            true
        )
    }

    private fun showConfirmDialog(selectedIndex: Int) {
        // Map the selected list position to the language code used by the server
        val language: Int = when (selectedIndex) {
            // Option order is traditional, simplified, English, so index 0 gives code 2, index 1
            // gives 1, and index 2 gives 3. These match the environment numbers used in
            // showLocalLanguage.
            0 -> 2
            1 -> 1
            else -> 3
        }
        DialogHelper.showTwoButtonDialog(this,
            ResUtils.getString(R.string.language_dialog_confirm_text),
            String.format(getString(R.string.password_settings_dialog_confirm, AccountInvoker.getLanguageName(language))),
            getString(R.string.common_ok),
            {
                // Runs only when OK is pressed. On an unsuccessful response the server message is
                // toasted, and on a stream error it is only logged; in both cases the label is
                // unchanged.
                tradeLoader.modifyEndOrderLangu(language)
                    .compose(bindToLifecycle())
                    .subscribe({ response ->
                        if (response.isSuccess) {
                            mViewBinding.languageSettings.text = AccountInvoker.getLanguageName(language)
                            currentLanguage = AccountInvoker.getLanguageName(language)
                        } else {
                            DialogHelper.showErrorToast(response.msg)
                        }
                    }, {
                        AppLogger.logError(TAG, it.message)
                    })
            },
            getString(R.string.cancel), null, true)
        // The list closes as soon as the confirmation opens, so cancelling leaves the setting as
        // it was.
        dialog?.dismiss()
    }

    companion object Launcher {
        /**
         * Passes no extras, because the screen loads everything it shows from the server.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EndOrderPasswordActivity::class.java))
        }
    }
}
