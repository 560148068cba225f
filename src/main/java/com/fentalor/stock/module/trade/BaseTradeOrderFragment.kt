package com.fentalor.stock.module.trade

import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.PositionPopup
import com.fentalor.stock.module.trade.views.PriceOptionPopup
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.keyboard.Keyboard
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import app.ui.util.DialogHelper
import pricefollow.PriceFollow
import rx.Consumer2

open class BaseTradeOrderFragment {
    /**
     * Every Throwable passed in is dropped: nothing is logged, rethrown or reported.
     */
    object ErrorIgnoreHandler : Consumer2<Throwable> {
        public override fun accept(t: Throwable) {
            this.ignoreError(t)
        }

        private fun ignoreError(throwable: Throwable) {
        }
    }

    class EventObserver (private val eventHandler: (event: Any) -> Unit) : NextObserver() {
        public override fun onNext(event: Any) {
            // The base observer handles the event first, then the supplied handler runs.
            super.onNext(event)
            this.eventHandler(event)
        }
    }

    class FollowTypeHandler (
        private val inputView: TradeInputViewV3,
        private val fragment: BaseTradeOrderFragment
    ) : (PriceFollow.PriceTypeItem) -> Unit {
        public operator override fun invoke(item: PriceFollow.PriceTypeItem) {
            this.onFollowTypeChanged(item)
        }

        private fun onFollowTypeChanged(item: PriceFollow.PriceTypeItem) {
            // Takes the first destructured component of the item as the follow type.
            val (followType) = item
            // Any follow choice resets the add/sub click flags, even a type that matches no branch
            // below.
            inputView.setClickedAdd(false)
            inputView.setClickedSub(false)
            // Identity comparison against the PriceFollowType constants.
            if (followType === PriceFollow.PriceFollowType.FollowAsk1) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromType("3")
                )
            } else if (followType === PriceFollow.PriceFollowType.FollowBid1) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromType("1")
                )
            } else if (followType === PriceFollow.PriceFollowType.FollowMarket) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromType("5")
                )
            }
            // The keyboard is closed for every follow type, matched or not.
            Keyboard.dismissCurrent()
        }
    }

    class ItemSelectHandler (private val fragment: BaseTradeOrderFragment) :
        (PositionPopup.PositionItem) -> Unit {
        public operator override fun invoke(item: PositionPopup.PositionItem) {
            this.onItemSelected(item)
        }

        private fun onItemSelected(vo: PositionPopup.PositionItem) {
            // The selection is stored first, and the label is read back from the fragment, so a
            // null title passes through.
            fragment.icebergOption = vo
            val binding = fragment.getBinding()
            binding.icebergPopup.setText(fragment.icebergOption?.getTitle())
        }
    }

    class KeyboardActionHandler (
        private val inputView: TradeInputViewV3,
        private val fragment: BaseTradeOrderFragment
    ) : (KeyboardBmpQuoteView.Action) -> Unit {
        public operator override fun invoke(event: KeyboardBmpQuoteView.Action) {
            this.onKeyboardAction(event)
        }

        private fun onKeyboardAction(action: KeyboardBmpQuoteView.Action) {
            inputView.setClickedAdd(false)
            inputView.setClickedSub(false)
            if (action === KeyboardBmpQuoteView.Action.Quotes) {
                // Opens the quotes page with an empty title and keeps the keyboard as a separate
                // step.
                CommonWebViewActivity.startWithTitleAndUrl(fragment.requireContext(), "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index"))
                Keyboard.dismissCurrent()
            } else if (action === KeyboardBmpQuoteView.Action.Last) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromType("5")
                )
                Keyboard.dismissCurrent()
            } else if (action === KeyboardBmpQuoteView.Action.Refresh) {
                // Refresh reloads the order data and leaves the keyboard open.
                fragment.getOrderPresenter().refresh(fragment.getStock3(), true)
            }
        }
    }

    class LoginResponseConsumer<T>(private val callback: (success: Boolean, code: Int, msg: String) -> Unit) : Consumer2<BaseResponse<Any>> {
        public override fun accept(response: BaseResponse<Any>) {
            this.handleResponse(response)
        }

        private fun handleResponse(response: BaseResponse<Any>) {
            // On success, trade verification and the user's trade-login flag are set before the
            // callback runs, so the callback sees the updated state.
            if (response.isSuccess()) {
                SecureManager.markTradeVerified()
                SingleManager.getUserInfo().setTradeLogin(true)
            }
            // The callback always runs, on success and failure, with the response's own code and
            // message.
            this.callback(response.isSuccess(), response.getCode(), response.getMsg())
        }
    }

    class NetworkErrorHandler<T>(private val callback: (success: Boolean, code: Int, msg: String) -> Unit) : Consumer2<Throwable> {
        public override fun accept(error: Throwable) {
            this.handleError(error)
        }

        private fun handleError(throwable: Throwable) {
            // Every error is reported as a failure with code -1 and a generic network message; the
            // throwable's details are not passed on.
            this.callback(false, -1, ResourceUtils.getString(R.string.network_error_try_again))
        }
    }

    class RefreshHandler(private val fragment: BaseTradeOrderFragment) :
        () -> Unit {
        operator override fun invoke() {
            // Each invocation calls submitBuy.
            fragment.submitBuy()
        }
    }

    class SymbolChangeHandler (private val fragment: BaseTradeOrderFragment) :
        (String) -> Unit {
        public operator override fun invoke(value: String) {
            this.onSymbolChanged(value)
        }

        private fun onSymbolChanged(symbol: String) {
            // The raw string is stored as the expiry date and shown unchanged in the validity
            // popup.
            fragment.expiryDate = symbol

            val binding = fragment.getBinding()
            binding.validityPopup.setText(fragment.expiryDate)
        }
    }

    class TradeCallbackAdapter(private val fragment: BaseTradeOrderFragment) : UserUtil.TradePwdCallback {
        public override fun onSuccess() {
            // A successful trade password entry refreshes the unlock state.
            fragment.refreshUnlock()
        }
    }

    class TradeLoginCallback(private val fragment: BaseTradeOrderFragment) :
        (success: Boolean, code: Int, msg: String) -> Unit {
        operator override fun invoke(success: Boolean, code: Int, msg: String) {
            this.onLoginResult(success, code, msg)
        }

        private fun onLoginResult(success: Boolean, code: Int, msg: String) {
            if (success) {
                fragment.refreshUnlock()
                return
            } else if (code == 600003 || code == 50002) {
                // Biometric unlock for trading has expired
                SecureManager.setTradeBiometricLockSwitch(false)
                // The biometric switch is turned off and the stored 2FA value is cleared before
                // the dialog, so the verification that follows cannot reuse them.
                SecureManager.setTradePassword2fa("")
                // Verification starts only from the dialog's callback.
                DialogHelper.showMessageWithCallback(
                    fragment.requireActivity(),
                    fragment.getString(R.string.biometric_unlocking_for_transactions_has_expired),
                    { this.onUnlockExpired() })
            } else {
                // Any other failure code shows the server message as an error toast.
                DialogHelper.showErrorToast(msg)
            }
        }

        private fun onUnlockExpired() {
            fragment.startVerification()
        }
    }
}
