package com.alsaria.zap.ui.view

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.utils.PrefixFormat
import databinding.MiniButtonBinding
import app.ui.DebouncedClickListener
import ui.isTablet
import app.model.getWalletDisplayName
import app.model.paymentIcon
import java.math.BigDecimal

/**
 * bindWallets drives all content; the click setters can be called before or after it.
 */
class CurrentWalletBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val wallets = mutableListOf<Wallet>()
    /**
     * Set on every bind; stays null when no wallet is active, which turns the change-payment click
     * into a no-op.
     */
    private var selectedWallet: Wallet? = null

    private val binding: MiniButtonBinding =
        MiniButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var onChangePaymentMethod: ((Wallet) -> Unit)? = null

    private var onTopup: ((Wallet) -> Unit)? = null

    /**
     * While true, both the top-up and change-payment clicks return without calling their
     * callbacks.
     */
    private var processing: Boolean = false

    /**
     * Fades the icon, card mask and label to 40% opacity; undimControls restores full opacity.
     */
    private fun dimControls() {
        binding.imageFourth.alpha = 0.4f
        binding.imageCardMask.alpha = 0.4f
        binding.textThird.alpha = 0.4f
    }

    private fun undimControls() {
        binding.imageFourth.alpha = 1.0f
        binding.imageCardMask.alpha = 1.0f
        binding.textThird.alpha = 1.0f
    }


    fun setOnChangePaymentMethod(onChangePaymentMethod: ((Wallet) -> Unit)?) {
        this.onChangePaymentMethod = onChangePaymentMethod

        // A null callback hides the switch icon, makes the root non-focusable and non-clickable,
        // and removes the click listener.
        val enable = onChangePaymentMethod != null
        binding.imageSwitchWallet.visibility = if (enable) VISIBLE else GONE
        binding.layoutRoot.isFocusable = enable
        binding.layoutRoot.isClickable = enable
        if (enable) {
            // Clicks closer together than 800 ms are debounced by the listener.
            binding.layoutRoot.setOnClickListener(
                ChangePaymentMethodClickListener(
                    800,
                    this,
                    onChangePaymentMethod
                )
            )
        } else {
            binding.layoutRoot.setOnClickListener(null)
        }
    }

    fun setOnTopup(onTopup: ((Wallet) -> Unit)?) {
        // Read when the top-up button is clicked rather than captured at bind time, so a callback
        // set after bindWallets still takes effect.
        this.onTopup = onTopup
    }

    fun bindWallets(
        wallets: List<Wallet>,
        lowBalanceThreshold: BigDecimal = BigDecimal.ZERO,
        activePaymentMethodUnavailable: Boolean = false,
        errorMessagesResource: Int? = null,
        isSetelShareUnsupported: Boolean? = false,
        isSetelShareBlockedFromFlag: Boolean = false,
        isDisplayCirclePaymentMethodName: Boolean = false,
        walletOutageState: WalletOutageState? = null,
        source: PassThroughSource? = null,
        smartpayRestrictionStatusErrorRes: Int? = null,
        isValidationRequired: Boolean = false,
        customErrorMessage: String? = null
    ) {
        // The list is copied, so later changes to the caller's list do not affect this view.
        this.wallets.clear()
        this.wallets.addAll(wallets)

        selectedWallet = wallets.firstOrNull { it.isActive }

        val activeWallet = selectedWallet
        // INVISIBLE keeps the bar's space in the layout; the early return leaves the children
        // showing whatever the previous bind wrote.
        binding.layoutRoot.visibility = activeWallet?.let { View.VISIBLE } ?: View.INVISIBLE
        if (activeWallet == null) return

        val walletName = if (isDisplayCirclePaymentMethodName) {
            // Falls back to the generic display name when no circle name is set.
            activeWallet.circlePaymentMethodName ?: activeWallet.getWalletDisplayName(context)
        } else {
            activeWallet.getWalletDisplayName(context)
        }

        // Maintenance here ignores source, while isAffectedForSource below also passes source, so
        // the two can differ.
        val isWalletUnderMaintenance = walletOutageState != null &&
                walletOutageState.isWalletAffected(activeWallet)
        val isSetelWalletUnderMaintenance = activeWallet.isSetel && isWalletUnderMaintenance

        // Only Setel wallets and sub-wallets can be low on balance, and a null balance counts as
        // zero. With the default threshold of zero, a null balance gives 0 < 0, which is false;
        // with a threshold of 10 it shows the marker.
        val isLowBalance =
            (activeWallet.isSetel || activeWallet.isSubWallet) &&
                    (activeWallet.balance ?: BigDecimal.ZERO) < lowBalanceThreshold

        // The restriction error applies only to Smartpay wallets, and the non-null value feeds the
        // label, the usability check, the error visibility and the error text alike.
        val smartpayErrorMessage = if (activeWallet.isSmartpay) smartpayRestrictionStatusErrorRes else null

        binding.apply {

            imageFourth.setImageResource(activeWallet.paymentIcon)
            textThird.text = resolveWalletLabel(
                activeWallet,
                activePaymentMethodUnavailable,
                isWalletUnderMaintenance,
                walletName,
                smartpayErrorMessage
            )

            val isAffectedForSource = walletOutageState != null &&
                    walletOutageState.isWalletAffected(activeWallet, source)

            // && binds tighter than ||, so this dims for (EV charging and unavailable) or for any
            // wallet affected for this source.
            if (source == PassThroughSource.EV_CHARGING && activePaymentMethodUnavailable || isAffectedForSource) {
                dimControls()
            } else {
                undimControls()
            }

            labelBalance.apply {
                // Hidden when the wallet is not usable, when a Setel wallet is under maintenance,
                // or when an outage affects it for this source.
                isVisible = isWalletUsable(
                    activeWallet,
                    activePaymentMethodUnavailable,
                    smartpayErrorMessage
                ) && !isSetelWalletUnderMaintenance && !isAffectedForSource
                text = activeWallet.describeWalletStatus(this@CurrentWalletBottomView.context)
            }

            imageLowBalance.isVisible = isLowBalance

            miniButton.apply {
                // this button is for topup, so if the user cannot top up this wallet,
                // we should not show this button
                val isTopupSupported =
                    activeWallet.isSetel || activeWallet.isGiftCard
                // Tablets never show the top-up button, even for wallets that support top-up.
                val applyTo =
                    isTopupSupported && !context.isTablet()
                isVisible = applyTo
                // A Setel wallet under maintenance keeps the button visible but disabled.
                enable = !isSetelWalletUnderMaintenance

                // The listener is replaced on each bind and captures that bind's wallet.
                setThrottledClickListener { clickedView ->
                    if (processing) return@setThrottledClickListener
                    onTopup?.invoke(activeWallet)
                }
            }

            imageCardMask.isVisible = activeWallet.isCard

            textSecond.apply {
                // The double negation makes the error line visible as soon as any one of these
                // conditions holds, such as a blocked wallet or a pending validation.
                isVisible = !(!activeWallet.isBlocked &&
                        !activeWallet.isExpired &&
                        !activePaymentMethodUnavailable &&
                        !activeWallet.isSmartpayFleetExpired &&
                        !activeWallet.isMaintenance &&
                        !isAffectedForSource &&
                        smartpayErrorMessage == null &&
                        !isValidationRequired)

                // A caller-supplied custom message overrides every case in resolveErrorMessage.
                val errorMessageText = resolveErrorMessage(
                    wallet = activeWallet,
                    context = context,
                    isSetelShareUnsupported = isSetelShareUnsupported,
                    isSetelShareBlockedFromFlag = isSetelShareBlockedFromFlag,
                    activePaymentMethodUnavailable = activePaymentMethodUnavailable,
                    errorMessagesResource = errorMessagesResource,
                    hasOutage = isAffectedForSource,
                    smartPayRestrictionErrorRes = smartpayErrorMessage,
                    isCardExpired = activeWallet.isExpired,
                    isValidationRequired = isValidationRequired,
                    customErrorMessage = customErrorMessage
                )

                text = errorMessageText

                // Validation-required messages get a different text color from other errors.
                val color = if (isValidationRequired) R.color.sdk_13 else R.color.sdk_41
                setTextColor(ResourcesCompat.getColor(resources, color, null))
            }
        }

    }

    /**
     * Covers the same wallet cases as the name branch of resolveWalletLabel, plus cards, so
     * whenever this returns false the label shows card digits or the wallet name rather than a
     * balance.
     */
    private fun isWalletUsable(
        activeWallet: Wallet,
        activePaymentMethodUnavailable: Boolean,
        smartPayRestrictionErrorRes: Int?
    ): Boolean {
        return !activeWallet.isCard &&
                !activeWallet.isSetelShare &&
                !activeWallet.isCardlessSmartpay &&
                !(activeWallet.isGiftCard && activePaymentMethodUnavailable) &&
                !(
                    activeWallet.isSmartpay && (
                        activePaymentMethodUnavailable ||
                            activeWallet.isSmartpayFleetExpired
                        )
                    ) &&
                !activeWallet.isCash &&
                smartPayRestrictionErrorRes == null
    }

    /**
     * Branches are checked top to bottom and the first match wins. For example, a blocked Smartpay
     * wallet under maintenance gets smartpay_under_maintenance, because maintenance is tested
     * before blocking.
     */
    private fun resolveErrorMessage(
        wallet: Wallet,
        context: Context,
        isSetelShareUnsupported: Boolean?,
        isSetelShareBlockedFromFlag: Boolean,
        activePaymentMethodUnavailable: Boolean,
        errorMessagesResource: Int?,
        hasOutage: Boolean,
        smartPayRestrictionErrorRes: Int?,
        isCardExpired: Boolean,
        isValidationRequired: Boolean,
        customErrorMessage: String?
    ) = customErrorMessage ?: context.getString(
        when {
            (wallet.isSmartpay || wallet.isSetelShareSmartpay) &&
                    (wallet.isMaintenance || hasOutage) ->
                R.string.smartpay_under_maintenance

            wallet.isMaintenance || hasOutage -> R.string.wallet_under_maintenance

            // The caller's resource ID is used directly as the string to show.
            smartPayRestrictionErrorRes != null -> smartPayRestrictionErrorRes

            wallet.isSmartpayFleetExpired -> R.string.error

            wallet.isSubWallet -> R.string.error_message_setel_is_not_supported

            wallet.isSetelShare && isSetelShareBlockedFromFlag -> R.string.n_or_payment_not_available

            wallet.isSetelShare && isSetelShareUnsupported == true -> R.string.error_message_setel_is_not_supported

            // Uses the caller's resource when given, otherwise a generic not-available message.
            activePaymentMethodUnavailable -> errorMessagesResource ?: R.string.n_or_payment_not_available

            wallet.isBlocked -> R.string.wallet_blocked

            wallet.isSmartpay || wallet.isCardlessSmartpay || wallet.isGiftCard -> R.string.error_contact_support

            isCardExpired -> R.string.error

            isValidationRequired -> R.string.payment_method_expiring_soon

            else -> R.string.add_payment_method_description
        }
    )

    /**
     * Cards show their last four digits, and the listed unusable or outage cases show the wallet
     * name. Every other wallet shows its formatted balance, or null (empty text) when it has no
     * balance.
     */
    private fun resolveWalletLabel(
        activeWallet: Wallet,
        activePaymentMethodUnavailable: Boolean,
        isOutage: Boolean,
        walletName: String,
        smartPayRestrictionErrorRes: Int?
    ): CharSequence? {
        return when {
            activeWallet.isCard -> activeWallet.cardLastFour

            activeWallet.isSetelShare ||
                isOutage ||
                activeWallet.isCardlessSmartpay ||
                (activeWallet.isGiftCard && activePaymentMethodUnavailable) ||
                (
                    activeWallet.isSmartpay && (
                        activePaymentMethodUnavailable ||
                            activeWallet.isSmartpayFleetExpired
                        )
                    ) ||
                activeWallet.isCash ||
                smartPayRestrictionErrorRes != null ->
                walletName

            else -> activeWallet.balance?.let {
                it.formatCurrencyDecimal(PrefixFormat.WithSpace)
            }
        }
    }

    fun setProcessing(isProcessing: Boolean) {
        processing = isProcessing
    }

    fun setTopupProgress(hasPendingTransaction: Boolean) {
        if (hasPendingTransaction) {
            binding.miniButton.showLoading()
        } else {
            binding.miniButton.hideLoading()
        }
    }

    /**
     * A nested class, not an inner class, so it reaches the view's private state through
     * bottomView. It reads selectedWallet at click time, so it follows later binds without being
     * recreated.
     */
    private class ChangePaymentMethodClickListener(
        everyMs: Long,
        private val bottomView: CurrentWalletBottomView,
        private val onChangePaymentMethod: ((Wallet) -> Unit)?
    ) : DebouncedClickListener(everyMs) {
        override fun onDebouncedClick(view: View) {
            val wallet = bottomView.selectedWallet ?: return
            // Clicks while processing are dropped, not queued.
            if (bottomView.processing) return
            onChangePaymentMethod?.invoke(wallet)
        }
    }
}
