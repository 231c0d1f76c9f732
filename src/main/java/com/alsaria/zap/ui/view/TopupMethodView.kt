/*
 * Shows one top-up payment method as a checkable row: either a prompt to choose a method, or the
 * chosen card, bank or other method with icon, title, status line and optional disclaimer.
 * bindTopupMethod switches to the selected layout, clears the info listener, then dispatches by
 * method type to one of three private binders, which report status through setStatusText. The
 * status line doubles as state: the isStatus queries and setMaintenanceState compare its
 * visibility and text with string resources. Set the info click listener after binding, since each
 * bind resets it.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupSource
import app.ui.DebouncedClickListener
import ui.loadImage
import app.ui.binding.CheckableItemBinding
import java.util.Locale

class TopupMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): CheckableFrameLayout(context, attrs, defStyle) {
    /**
     * Inflated once and attached to this view, so every binder writes into the same child views.
     */
    private val binding = CheckableItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Three e-wallets get fixed icons; any other method passed here uses its own iconRes.
     */
    @DrawableRes
    private fun getMethodIconResId(method: TopupPaymentMethod): Int = when (method) {
        is TopupPaymentMethod.Boost -> R.drawable.ic_boost
        is TopupPaymentMethod.GrabPay -> R.drawable.ic_grab_text
        is TopupPaymentMethod.ShopeePay -> R.drawable.ic_shopee
        else -> method.iconRes
    }

    // Returns View.NO_ID when no bundled logo matches the bank key.
    @DrawableRes
    private fun getBankLogoResId(bank: TopupPaymentMethod.Bank): Int = when (bank.bank?.bankKey?.uppercase(Locale.ROOT)) {
        "CIMB" -> R.drawable.ic_cimb_bank
        "UOB" -> R.drawable.ic_uob_bank
        "HSBC" -> R.drawable.ic_hsbc_bank
        "AMB" -> R.drawable.ic_amb_bank
        "MB2U" -> R.drawable.ic_mb2u_bank
        "RHB" -> R.drawable.ic_rhb_bank
        "SCB" -> R.drawable.ic_scb_bank
        "ABB" -> R.drawable.ic_abb_bank
        "AGRO" -> R.drawable.ic_agro_bank
        "BOC" -> R.drawable.ic_boc_bank
        "ABMB" -> R.drawable.ic_alliance_bank
        "HLB" -> R.drawable.ic_hong_leong_bank
        "BIMB" -> R.drawable.ic_bimb_bank
        "BRMB" -> R.drawable.ic_brmb_bank
        "BSN" -> R.drawable.ic_bsn_bank
        "BMMB" -> R.drawable.ic_bmmb_bank
        "KFH" -> R.drawable.ic_kfh_bank
        "OCBC" -> R.drawable.ic_ocbc_bank
        "PBB" -> R.drawable.ic_pbb_bank
        else -> View.NO_ID
    }

    /**
     * Binds a saved card and returns textInfo, which holds at most one disclaimer.
     */
    private fun bindCardTopupMethod(
        cardTopupMethod: TopupPaymentMethod.Card,
        source: TopupSource,
        isCardRevalidationEnabled: Boolean,
        creditCardTopupFee: CreditCardTopupFee?,
    ): TextView = binding.run {
        val cardTopupMethodModel = cardTopupMethod.card
        // Any card that is not Visa shows the Mastercard icon.
        val iconRightRes = when (cardTopupMethodModel.isVisa()) {
            true -> R.drawable.ic_visa_small
            else -> R.drawable.ic_mastercard_small
        }
        iconRight.setImageDrawable(ResourcesCompat.getDrawable(iconRight.resources, iconRightRes, null))
        imageMask.isVisible = true

        actionText.text = cardTopupMethodModel.cardLastFour

        // Revalidation counts only when the card needs it and the flag passed in is on.
        val isCardValidationRequired =
            cardTopupMethod.card.isValidationRequired && isCardRevalidationEnabled

        // Drives the status line's visibility below, while the third argument to setStatusText
        // uses availability for the source alone.
        val isAvailable = cardTopupMethod.isAvailableFor(source) || isCardValidationRequired
        // First match wins, so an expired card reports expiry even if it is also non-transferable
        // or under maintenance.
        val captionTextRes = when {
            cardTopupMethodModel.isExpired() -> R.string.card_error_expired
            !cardTopupMethod.isTransferable -> R.string.card_error_non_transferable
            cardTopupMethod.isUnderMaintenance -> R.string.card_error_maintenance
            isCardValidationRequired -> R.string.card_status_revalidating
            else -> R.string.card_status_verified
        }

        setStatusText(isAvailable, context.getString(captionTextRes), cardTopupMethod.isAvailableFor(source))

        // Needs a non-transferable card, a source whose isNonTransferable is true, and either a
        // debit card or a fee config that is present but disabled.
        val isTransferableDisclaimerShown =
            !cardTopupMethod.isTransferable &&
                source.isNonTransferable() &&
                (cardTopupMethodModel.isDebitCard() || (creditCardTopupFee != null && !creditCardTopupFee.isEnabled()))

        val isCreditFeeDisclaimerShown =
            cardTopupMethodModel.isCreditCard() && creditCardTopupFee != null && creditCardTopupFee.isEnabled()

        separator.isVisible = isTransferableDisclaimerShown || isCreditFeeDisclaimerShown
        textInfo.run {
            text = when {
                // With the fee config present but disabled, instructions replace the general
                // disclaimer; a null config gives null here, not false, and falls through.
                isTransferableDisclaimerShown && creditCardTopupFee?.isEnabled() == false ->
                    context.getString(R.string.card_non_transferable_instructions)
                isTransferableDisclaimerShown ->
                    context.getString(R.string.wallet_top_up_non_transferable_disclaimer)
                isCreditFeeDisclaimerShown ->
                    context.getString(R.string.card_credit_fee_disclaimer, creditCardTopupFee?.getFeePercent())
                else ->
                    ""
            }
            // When no disclaimer applies, the else branch sets empty text, so textInfo is hidden
            // along with the separator.
            isVisible = text.isNotEmpty()
        }
        textInfo
    }

    /**
     * Binds any method that is neither card nor bank; the mask is hidden, unlike for cards.
     */
    private fun bindOtherTopupMethod(
        otherTopupMethod: TopupPaymentMethod,
        source: TopupSource,
        isShowEWalletNonTransferableDisclaimer: Boolean,
    ): TextView = binding.run {
        iconRight.setImageDrawable(
            ResourcesCompat.getDrawable(iconRight.resources, getMethodIconResId(otherTopupMethod), null),
        )
        imageMask.isVisible = false

        actionText.text = context.getString(otherTopupMethod.titleRes)

        val isNonTransferable = !otherTopupMethod.isTransferable && source.isNonTransferable()
        val statusText = context.getString(
            when {
                otherTopupMethod.isUnderMaintenance -> R.string.card_error_maintenance
                isNonTransferable -> R.string.card_error_non_transferable
                else -> R.string.card_status_verified
            },
        )
        // Shown only for maintenance or non-transferable cases and always in error style; the
        // verified string is passed but stays hidden.
        setStatusText(
            isVisible = otherTopupMethod.isUnderMaintenance || isNonTransferable,
            statusMessage = statusText,
            isError = true,
        )

        val isDisclaimerShown = isShowEWalletNonTransferableDisclaimer && otherTopupMethod.isEWallet
        separator.isVisible = isDisclaimerShown
        textInfo.run {
            // The text is always set and only visibility changes, so a hidden textInfo still holds
            // the e-wallet disclaimer.
            text = context.getString(R.string.ewallet_non_transferable_disclaimer)
            isVisible = isDisclaimerShown
        }
        textInfo
    }

    private fun setupBankTopupMethod(bankTopupMethod: TopupPaymentMethod.Bank): Unit = binding.run {
        val bankInfo = bankTopupMethod.bank
        // A missing or invalid bank reverts to the unselected prompt, undoing the checked state
        // bindTopupMethod just set.
        if (bankInfo == null || !bankInfo.isValid()) {
            return@run showSelectTopupMethod()
        }

        // Prefer the bundled logo, then the remote image, then a generic bank icon.
        iconRight.let {
            // Key "cimb" uppercases to CIMB and gets the bundled logo; an unknown key loads
            // imageUrl if present, otherwise ic_other_bank.
            if (getBankLogoResId(bankTopupMethod) == View.NO_ID && bankInfo.imageUrl != null) {
                it.loadImage(bankInfo.imageUrl!!)
            } else if (getBankLogoResId(bankTopupMethod) == View.NO_ID) {
                it.setImageDrawable(ResourcesCompat.getDrawable(it.resources, R.drawable.ic_other_bank, null))
            } else {
                it.setImageDrawable(ResourcesCompat.getDrawable(it.resources, getBankLogoResId(bankTopupMethod), null))
            }
        }

        imageMask.isVisible = false
        actionText.text = bankInfo.name
        setStatusText(
            isVisible = bankInfo.isMaintenance,
            statusMessage = context.getString(R.string.card_error_maintenance),
            isError = true
        )
        // Banks never show a disclaimer, so the separator and textInfo are both hidden.
        separator.isVisible = false
        textInfo.isVisible = false
    }

    /**
     * Sets text, colour and visibility, and dims icon, title and mask to half opacity only for a
     * visible error; returns the status TextView.
     */
    private fun setStatusText(
        isVisible: Boolean,
        statusMessage: String,
        isError: Boolean,
    ): TextView = binding.textStatus.apply {
        binding.iconRight.alpha = if (isVisible && isError) 0.5f else 1.0f
        binding.actionText.alpha = if (isVisible && isError) 0.5f else 1.0f
        binding.imageMask.alpha = if (isVisible && isError) 0.5f else 1.0f

        val textColorRes = if (isError) {
            R.color.text_error
        } else {
            R.color.ics_text_secondary
        }

        setTextColor(ResourcesCompat.getColor(resources, textColorRes, null))
        this.isVisible = isVisible
        text = statusMessage
    }

    /**
     * Unchecks the row and shows the prompt layout; the selected layout's content is left
     * untouched.
     */
    fun showSelectTopupMethod(): Unit = binding.run {
        root.isChecked = false
        layoutSelectTopupMethod.isVisible = true
        layoutSelectedTopupMethod.isVisible = false
    }

    /**
     * Returns the TextView from the card or other binder, or Unit for banks, hence Any.
     */
    fun bindTopupMethod(
        topupPaymentMethod: TopupPaymentMethod,
        source: TopupSource,
        isCardRevalidationEnabled: Boolean,
        creditCardTopupFee: CreditCardTopupFee?,
        isShowEWalletNonTransferableDisclaimer: Boolean,
    ): Any {
        // Set before dispatch so an invalid bank can reset them inside setupBankTopupMethod.
        binding.root.isChecked = true
        binding.layoutSelectTopupMethod.isVisible = false
        binding.layoutSelectedTopupMethod.isVisible = true
        // Drops any listener from an earlier bind and removes the trailing arrow.
        setInfoClickListener(null)

        return when (topupPaymentMethod) {
            is TopupPaymentMethod.Card -> bindCardTopupMethod(topupPaymentMethod, source, isCardRevalidationEnabled, creditCardTopupFee)

            is TopupPaymentMethod.Bank -> setupBankTopupMethod(topupPaymentMethod)

            else -> bindOtherTopupMethod(
                otherTopupMethod = topupPaymentMethod,
                source = source,
                isShowEWalletNonTransferableDisclaimer = isShowEWalletNonTransferableDisclaimer,
            )
        }
    }

    fun setInfoClickListener(onClick: (() -> Unit)?) {
        // The info icon always sits at the start; the arrow appears only when a listener is given.
        binding.textInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_info_xsmall,
            0,
            if (onClick != null) R.drawable.ic_arrow_right else 0,
            0,
        )
        // 800 ms is passed to DebouncedClickListener as its interval; with a null callback a click
        // does nothing.
        binding.textInfo.setOnClickListener(NullableClickListener(800L, onClick))
    }

    /**
     * Lambda overload that targets layoutClickable rather than this view.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.layoutClickable.setOnClickListener(ClickListener(800L, onClick))
    }

    /**
     * Set by bindTopupMethod and cleared by showSelectTopupMethod or an invalid bank.
     */
    fun isTopupMethodSelected(): Boolean = binding.root.isChecked

    /**
     * Returns the status TextView when it changes the status, or Unit otherwise, hence Any.
     */
    fun setMaintenanceState(shouldUnderMaintenance: Boolean): Any {
        return when {
            // E.g. an expired card's caption is replaced by the maintenance error.
            !isStatusMaintenance() && shouldUnderMaintenance ->
                setStatusText(true, context.getString(R.string.card_error_maintenance), true)
            // Hides the status and restores full opacity; the maintenance text stays in the hidden
            // view, so isStatusMaintenance then reads false.
            isStatusMaintenance() && !shouldUnderMaintenance ->
                setStatusText(false, binding.textStatus.text.toString(), false)
            else -> Unit
        }
    }

    /**
     * These checks match visible text against current string resources, so they only reflect what
     * the last bind or maintenance change wrote.
     */
    fun isStatusExpired(): Boolean =
        binding.textStatus.isVisible && binding.textStatus.text == context.getString(R.string.card_error_expired)

    fun isStatusNonTransferable(): Boolean =
        binding.textStatus.isVisible && binding.textStatus.text == context.getString(R.string.card_error_non_transferable)

    fun isStatusRevalidating(): Boolean =
        binding.textStatus.isVisible && binding.textStatus.text == context.getString(R.string.card_status_revalidating)

    fun isStatusMaintenance(): Boolean =
        binding.textStatus.isVisible && binding.textStatus.text == context.getString(R.string.card_error_maintenance)

    /**
     * True for any visible status except revalidating, including error captions such as expired.
     */
    fun isStatusShownNotError(): Boolean =
        binding.textStatus.isVisible && !isStatusRevalidating()

    class ClickListener(
        interval: Long,
        private val onClick: () -> Unit,
    ): DebouncedClickListener(interval) {
        override fun onDebouncedClick(view: View) {
            onClick()
        }
    }

    /**
     * Like ClickListener, but with a null lambda the debounced click runs nothing.
     */
    class NullableClickListener(
        interval: Long,
        private val onClick: (() -> Unit)?,
    ): DebouncedClickListener(interval) {
        override fun onDebouncedClick(view: View) {
            onClick?.invoke()
        }
    }
}
