/*
 * Bottom sheet that asks the user to confirm a credit card top-up and shows the fee it adds. The
 * card, amount and fee configuration come in through argument delegates. setupViews, called from
 * onViewCreated, works out the total fee. It fills in the card icon, last four digits, amount, fee
 * description, fee and the sum of amount and fee. Confirming posts the "confirm_topup_action"
 * fragment result with an empty bundle and then dismisses. Cancelling only dismisses, so no result
 * is sent.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import com.alsaria.zap.R
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetConfirmCreditCardTopupBinding
import java.math.BigDecimal

class ConfirmCreditCardTopupBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int = R.layout.confirm_credit_card_topup_bottom_sheet_fragment_content_layout_id
    override val headerType: HeaderType = HeaderType.NONE

    private val binding by viewBinding(BottomSheetConfirmCreditCardTopupBinding::bind) { contentView }

    private var creditCard: PaymentMethod by argument()
    private var topupAmount: BigDecimal by argument()
    private var creditCardTopupFee: CreditCardTopupFee by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.run {
            // Visa cards get one drawable, and every other card gets the second.
            val iconRes = if (creditCard.isVisa()) {
                R.drawable.auto_topup_v2_screen_drawable_3
            } else {
                R.drawable.auto_topup_v2_screen_drawable_2
            }
            iconImage.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null))
            detailText.text = creditCard.cardLastFour

            // A fixed setelFeeAmount takes priority. Otherwise the fee is the amount times the
            // percent multiplier: for example, 100 with a multiplier of 0.015 gives 1.5.
            val totalFee = creditCardTopupFee.run {
                setelFeeAmount ?: topupAmount.multiply(getFeePercentMultiplier())
            }
            amountText.text = topupAmount.formatCurrencyDecimal(
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
                format = PrefixFormat.WithoutSpace
            )
            subtitleText.text = getString(R.string.credit_card_topup_fee_description, creditCardTopupFee.getFeePercent())
            titleText.text = totalFee.formatCurrencyDecimal(
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
                format = PrefixFormat.WithoutSpace
            )
            // The total shown is amount plus fee, for example 100 + 1.5 = 101.5, formatted the
            // same way as the other figures.
            noteText.text = topupAmount.add(totalFee).formatCurrencyDecimal(
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
                format = PrefixFormat.WithoutSpace
            )
            // Confirm is wired to the secondary button and cancel to the primary button.
            secondaryButton.setOnDebouncedClickListener(::onConfirmClicked)
            primaryButton.setOnDebouncedClickListener(::onCancelClicked)
        }
    }

    private fun onConfirmClicked(view: View) {
        // Listeners registered for this key on the parent fragment manager receive the result.
        // dismissAllowingStateLoss still closes the sheet after state has been saved.
        setFragmentResult("confirm_topup_action", Bundle.EMPTY)
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    companion object
}
