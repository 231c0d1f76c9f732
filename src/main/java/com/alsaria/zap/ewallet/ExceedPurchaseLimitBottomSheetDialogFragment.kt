/*
 * Shows a bottom sheet about a purchase limit, either as a warning or as a notice that the limit
 * is used up. newInstance sets the argument-delegated fields, and onViewCreated reads them to pick
 * a title and a description string resource. For daily, monthly and annual limits the choice
 * depends on whether the remaining limit is at or below zero, or whether the caller came from a
 * fuel purchase. The single-transaction limit instead puts the formatted limit amount into its
 * description. The "got it" button only dismisses the sheet.
 */
package com.alsaria.zap.ewallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetExceedPurchaseLimitBinding
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal
import app.ui.DebouncedClickListener

class ExceedPurchaseLimitBottomSheetDialogFragment : BaseBottomSheetFragment() {

    /**
     * Built from the inflated root view through the bind function, so it is usable from
     * onViewCreated onward.
     */
    private val binding by viewBinding(BottomSheetExceedPurchaseLimitBinding::bind)
    private var chargeLimit: BigDecimal by argument()
    private var chargeAccumulation: BigDecimal by argument()
    private var singleTransactionLimit: BigDecimal by argument()
    private var purchaseLimitType: PurchaseLimitType by argument()
    private var isFromPurchaseFuel: Boolean by argument()
    private var precision: CurrencyPrecision by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root is returned; the binding created here is not kept, and the binding
        // property binds to this view later.
        return BottomSheetExceedPurchaseLimitBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: limit 500 with accumulation 320 leaves 180, so the sheet is a warning;
        // accumulation 500 leaves 0, so it is a reached notice.
        val remainingLimit = chargeLimit.subtract(chargeAccumulation)
        // compareTo is used rather than equals because BigDecimal equals also compares scale, so
        // 0.00 would not equal ZERO. isFromPurchaseFuel forces the reached wording whatever the
        // remaining amount.
        val hasAmountReached = remainingLimit.compareTo(BigDecimal.ZERO) <= 0 || isFromPurchaseFuel
        // Title string resources per limit type
        val valueResString = when (purchaseLimitType) {
            PurchaseLimitType.DAILY_CHARGE -> if (hasAmountReached) {
                R.string.purchase_limit_daily_reached_title
            } else {
                R.string.purchase_limit_daily_title
            }

            PurchaseLimitType.MONTHLY -> if (hasAmountReached) {
                R.string.purchase_limit_monthly_reached_title
            } else {
                R.string.purchase_limit_monthly_title
            }

            PurchaseLimitType.ANNUALLY -> if (hasAmountReached) {
                R.string.purchase_limit_annual_reached_title
            } else {
                R.string.purchase_limit_annual_title
            }

            PurchaseLimitType.SINGLE_TRANSACTION_LIMIT -> R.string.purchase_limit_single_transaction_title
            else -> R.string.purchase_limit_title
        }
        // Description string resources per limit type
        val descriptionResString = when (purchaseLimitType) {
            PurchaseLimitType.DAILY_CHARGE -> if (hasAmountReached) {
                R.string.purchase_limit_daily_reached_description
            } else {
                R.string.purchase_limit_daily_description
            }

            PurchaseLimitType.MONTHLY -> if (hasAmountReached) {
                R.string.purchase_limit_monthly_reached_description
            } else {
                R.string.purchase_limit_monthly_description
            }

            PurchaseLimitType.ANNUALLY -> if (hasAmountReached) {
                R.string.purchase_limit_annual_reached_description
            } else {
                R.string.purchase_limit_annual_description
            }

            PurchaseLimitType.SINGLE_TRANSACTION_LIMIT -> R.string.purchase_limit_single_transaction_description
            else -> R.string.purchase_limit_description
        }
        // The value view shows the chosen title resource, while the title view below shows the
        // description.
        binding.value.text = getString(valueResString)
        // Only the single-transaction case passes a format argument, the limit with a prefix and
        // no space at the given precision; every other type uses its description string as it is.
        binding.title.text = when (purchaseLimitType) {
            PurchaseLimitType.DAILY_CHARGE,
            PurchaseLimitType.MONTHLY,
            PurchaseLimitType.ANNUALLY,
            -> getString(descriptionResString)

            PurchaseLimitType.SINGLE_TRANSACTION_LIMIT -> getString(
                descriptionResString,
                singleTransactionLimit.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                    precision = precision
                ),
            )

            else -> getString(descriptionResString)
        }
        // Taps go through DebouncedClickListener, constructed with 800, and the handler just
        // closes the sheet.
        binding.buttonGotIt.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                dismiss()
            }
        })
    }

    companion object {
        /**
         * Null amounts become zero. With every default, the type is daily and 0 minus 0 is 0,
         * which is at or below zero, so the daily reached title and description are shown.
         */
        fun newInstance(
            chargeLimit: BigDecimal? = null,
            chargeAccumulation: BigDecimal? = null,
            singleTransactionLimit: BigDecimal? = null,
            purchaseLimitType: PurchaseLimitType = PurchaseLimitType.DAILY_CHARGE,
            isFromPurchaseFuel: Boolean = false,
            precision: CurrencyPrecision = CurrencyPrecision.TwoDecimals,
        ) = ExceedPurchaseLimitBottomSheetDialogFragment().apply {
            this.chargeLimit = chargeLimit ?: BigDecimal.ZERO
            this.chargeAccumulation = chargeAccumulation ?: BigDecimal.ZERO
            this.singleTransactionLimit = singleTransactionLimit ?: BigDecimal.ZERO
            this.isFromPurchaseFuel = isFromPurchaseFuel
            this.purchaseLimitType = purchaseLimitType
            this.precision = precision
        }
    }
}
