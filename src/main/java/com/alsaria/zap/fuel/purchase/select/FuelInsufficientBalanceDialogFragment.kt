package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import app.ui.binding.DetailPanelBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import app.navigation.NavigationListener
import com.alsaria.zap.ui.view.ButtonSize
import com.alsaria.zap.ui.view.ButtonType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import ui.setMargins
import app.featureflags.FeatureFlag
import my.setel.client.model.orders.UserFuelOptions
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FuelInsufficientBalanceDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Both callbacks live only in fields, so they are lost if the fragment is recreated and the
     * calls become no-ops.
     */
    private var amountCallback: ((BigDecimal) -> Unit)? = null
    private var actionCallback: (() -> Unit)? = null

    fun setActionCallback(callback: () -> Unit): FuelInsufficientBalanceDialogFragment {
        actionCallback = callback
        return this
    }

    fun setAmountCallback(callback: (BigDecimal) -> Unit): FuelInsufficientBalanceDialogFragment {
        amountCallback = callback
        return this
    }

    enum class Source {
        TOPUP_WITH_CARD,
        TOPUP_NO_CARD,
        TOPUP_WITH_CREDIT_CARD,
    }

    override var headerType: HeaderType = HeaderType.NONE

    override val contentLayoutId: Int = R.layout.bottom_sheet_fuel_insufficient_balance

    private val binding by viewBinding (
        DetailPanelBinding::bind,
        { contentView }
    )

    private var source by argument<Source>()
    private var amount by argument<BigDecimal>()
    private var cardType by nullableArgument<String?>()
    private var cardLastFour by nullableArgument<String?>()
    private var payAmount by nullableArgument<BigDecimal?>()
    private var isValidAmount by argument<Boolean>()
    private var isNotMetMinimumFuelPurchaseAmount by argument<Boolean>()
    private var isFullTank by argument<Boolean>()
    private var walletBalance by argument<BigDecimal>()
    private var isFromVoucherRedemption by argument<Boolean>()
    private var isFromFuel by argument<Boolean>()

    private val viewModel: FuelInsufficientBalanceViewModel by viewModels()

    companion object {
        fun newInstance(
            source: Source,
            amount: BigDecimal,
            cardType: String?,
            cardLastFour: String?,
            validTopupAmount: Boolean? = true,
            isNotMetMinFuelPurchaseAmount: Boolean? = false,
            isFullTank: Boolean = false,
            payAmount: BigDecimal? = null,
            walletBalance: BigDecimal = BigDecimal.ZERO,
            isFromVoucherRedemption: Boolean = false,
            isFromFuel: Boolean = false,
        ): FuelInsufficientBalanceDialogFragment {
            // Arguments are stored through property delegates before the fragment is shown, so
            // they are read only once the view exists.
            return FuelInsufficientBalanceDialogFragment().also { it ->
                it.source = source
                it.amount = amount
                it.cardType = cardType
                it.cardLastFour = cardLastFour
                // Null arguments fall back to the same values as the defaults, so callers may pass
                // through nullable flags.
                it.isValidAmount = validTopupAmount ?: true
                it.isNotMetMinimumFuelPurchaseAmount = isNotMetMinFuelPurchaseAmount ?: false
                it.isFullTank = isFullTank
                it.payAmount = payAmount
                it.walletBalance = walletBalance
                it.isFromVoucherRedemption = isFromVoucherRedemption
                it.isFromFuel = isFromFuel
            }
        }
    }

    private fun updateBalanceSection() {
        // Set before either branch so the primary button reads as a cash top-up even when the
        // full-tank early return leaves the rest unset.
        binding.primaryButton.setText(getString(R.string.button_topup_cash))

        if (isNotMetMinimumFuelPurchaseAmount) {
            binding.valueTwo.text = amount.formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
            )
            binding.rowOne.isVisible = true
        } else {
            val minimumFuelPurchase = featureManager.getValue(
                FeatureFlag.RetailFuelOrderMinimumFuelOrderAmount,
                FuelPurchaseMinimumAmount(),
                FuelPurchaseMinimumAmount::class.java
            )
            // Falls back to 3 when the flag yields no amount; the wallet button and included view
            // appear only when the balance is at least this threshold.
            val threshold = minimumFuelPurchase?.amount ?: BigDecimal(3)

            headerType = HeaderType.CLOSE_BUTTON

            // A full tank only continues when its top-up option is enabled
            if (isFullTank && viewModel.getFullTankTopupOption()?.enabled != true) return

            // Null when no payAmount was given, so the title string is formatted with a null
            // argument.
            val minimumTopUpAmount = payAmount?.formatCurrencyDecimal(
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
                format = PrefixFormat.WithoutSpace,
            )
            val totalAmount = amount.formatCurrencyDecimal(
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
                format = PrefixFormat.WithoutSpace,
            )

            binding.valueOne.setMargins(top = 0)
            binding.valueOne.text =
                if (isFullTank) getString(R.string.fuel_amount_reach_label, minimumTopUpAmount)
                else getString(R.string.fuel_amount_minimum_label, minimumTopUpAmount)
            binding.labelFour.text =
                if (isFullTank) getString(R.string.total_fuel_amount_for_full_tank_label, totalAmount)
                else getString(R.string.total_amount_label, totalAmount)
            binding.valueTwo.text = totalAmount
            binding.rowOne.isVisible = true

            binding
                .includedBinding
                .root
                .isVisible = walletBalance >= threshold

            binding.secondaryButton.apply {
                setText(getString(
                    R.string.button_fuel_amount_wallet_balance,
                    walletBalance.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace),
                ))
                setType(ButtonType.BUTTON_TYPE_OUTLINED)
                setSize(ButtonSize.BUTTON_SIZE_MEDIUM)
                // The wallet path calls actionCallback rather than amountCallback and skips the
                // top-up restriction check.
                setOnDebouncedClickListener {
                    actionCallback?.invoke()
                    dismiss()
                }
                // Uses the same threshold as the included view, so both appear or hide together.
                isVisible = walletBalance >= threshold
            }
        }
    }

    private fun setupViews() {
        binding.valueOne.text = getString(
            if (isNotMetMinimumFuelPurchaseAmount) R.string.topup_description
            else R.string.insufficient_balance_topup_desc
        )
        // An invalid top-up amount leaves the dialog visible but disables the primary action.
        binding.primaryButton.isEnabled = isValidAmount

        when (source) {
            Source.TOPUP_NO_CARD -> {
                binding.labelFour.text = when {
                    isFromVoucherRedemption -> getString(R.string.fuel_need_to_top_up_to_buy_message)

                    isNotMetMinimumFuelPurchaseAmount -> getString(
                        R.string.amount_need_to_top_up_to_buy_fuel,
                        UserFuelOptions().minAmount.formatCurrencyDecimal(
                            format = PrefixFormat.WithoutSpace,
                            precision = CurrencyPrecision.IntegerOrTwoDecimals,
                        )
                    )

                    else -> getString(
                        R.string.select_payment_method_topup_amount,
                        amount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
                    )
                }
                binding.primaryButton.setText(getString(R.string.button_select_payment_method))
                // Without a card there is no method to show, so the amount, method and fee rows
                // are all hidden.
                updateTopupVisibility(shouldShow = false, shouldIncludeConvenienceFee = false)
            }

            else -> {
                binding.labelFour.text = when {
                    isFromVoucherRedemption -> getString(R.string.fuel_need_to_top_up_to_buy_message)

                    isNotMetMinimumFuelPurchaseAmount -> getString(
                        R.string.amount_need_to_top_up_to_buy_fuel,
                        UserFuelOptions().minAmount.formatCurrencyDecimal(
                            format = PrefixFormat.WithoutSpace,
                            precision = CurrencyPrecision.IntegerOrTwoDecimals,
                        )
                    )

                    else -> getString(R.string.insufficient_balance_desc)
                }
                binding.valueTwo.text = amount.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                )
                // toString on a null cardLastFour puts the text "null" in the label.
                binding.labelThree.text = cardLastFour.toString()
                binding.imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if (cardType == "visa") {
                            R.drawable.img_visa_logo
                        } else {
                            R.drawable.img_mastercard_logo
                        },
                        null
                    )
                )
                binding.primaryButton.setText(getString(R.string.topup_with))
                updateTopupVisibility(
                    shouldShow = true,
                    shouldIncludeConvenienceFee = viewModel.isCreditCardTopupAvailable()
                )
            }
        }

        binding.secondaryButton.setOnClickListener {
            dismiss()
        }
        binding.primaryButton.setOnDebouncedClickListener {
            viewModel.refreshTopupRestriction()
        }

        // Runs last so its title, labels, button text and visibility override what setupViews set
        // above.
        if (isFromFuel)
            updateBalanceSection()
    }

    private fun showCreditCardFee(creditCardTopupFee: CreditCardTopupFee) = binding.run {
        // Rechecked here as well as by the collector, so the fee rows stay hidden whenever credit
        // card top-up is unavailable, even if this is called from elsewhere.
        if (!viewModel.isCreditCardTopupAvailable()) return@run

        // A fixed fee wins over the percentage; with no fixed fee and amount 50 at a multiplier of
        // 0.02, the fee is 1 and the total shown is 51.
        val feeAmount = creditCardTopupFee.setelFeeAmount
            ?: (amount * creditCardTopupFee.getFeePercentMultiplier())

        labelTwo.text = getString(
            R.string.credit_card_convenience_fee_label,
            creditCardTopupFee.getFeePercent()
        )
        labelOne.text = feeAmount
            .formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals, format = PrefixFormat.WithoutSpace)
        valueThree.text = (amount + feeAmount)
            .formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals, format = PrefixFormat.WithoutSpace)

        updateTopupVisibility(shouldShow = true, shouldIncludeConvenienceFee = viewModel.isCreditCardTopupAvailable())
    }

    private fun updateTopupVisibility(
        shouldShow: Boolean,
        shouldIncludeConvenienceFee: Boolean,
    ) = with (binding) {
        rowOne.isVisible = shouldShow
        rowTwo.isVisible = shouldShow
        // Both fee rows also require credit card top-up to be available, regardless of what the
        // caller passes.
        container.isVisible = shouldShow && shouldIncludeConvenienceFee && viewModel.isCreditCardTopupAvailable()
        rowThree.isVisible = shouldShow && shouldIncludeConvenienceFee && viewModel.isCreditCardTopupAvailable()
    }

    private fun submitAmount() {
        // A failure inside the caller's callback is logged rather than crashing, and the dialog is
        // dismissed either way.
        try {
            amountCallback?.invoke(amount)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        } finally {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Clicking the primary button only triggers refreshTopupRestriction; the top-up itself
        // runs here, so a blocked result shows the restriction error and dismisses without calling
        // amountCallback, and an unblocked one submits the amount.
        viewModel.topupBlocked.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { restricted ->
            if (restricted) {
                (requireActivity() as NavigationListener)
                    .homeNavigationListener
                    .showRestrictedPaymentError()

                dismiss()
            } else {
                submitAmount()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getLoadingEvent().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isLoading ->
            setProgressVisible(isLoading)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null fees are dropped and disabled fees ignored, so the fee rows keep their earlier
        // state until an enabled fee arrives.
        viewModel.creditCardTopupFee.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { creditCardTopupFee ->
            if (creditCardTopupFee.isEnabled() && viewModel.isCreditCardTopupAvailable()) {
                showCreditCardFee(creditCardTopupFee = creditCardTopupFee)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
