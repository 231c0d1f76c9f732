package com.alsaria.zap.ewallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    private val binding by viewBinding(BottomSheetExceedPurchaseLimitBinding::bind)
    private var chargeLimit: BigDecimal by argument()
    private var chargeAccumulation: BigDecimal by argument()
    private var singleTransactionLimit: BigDecimal by argument()
    private var purchaseLimitType: PurchaseLimitType by argument()
    private var isFromPurchaseFuel: Boolean by argument()
    private var precision: CurrencyPrecision by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomSheetExceedPurchaseLimitBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // compareTo is used below, not equals, so a remainder of 0.00 still counts as zero
        // regardless of scale.
        val remainingLimit = chargeLimit.subtract(chargeAccumulation)
        // The limit counts as reached when nothing remains (for example 100 minus 120 gives -20)
        // or when opened from the fuel purchase flow, whatever the remaining amount.
        val hasAmountReached = remainingLimit.compareTo(BigDecimal.ZERO) <= 0 || isFromPurchaseFuel
        // Title string resources per limit type
        val valueResString = when (purchaseLimitType) {
            PurchaseLimitType.DAILY_CHARGE -> if (hasAmountReached) {
                2132021299
            } else {
                2132018418
            }

            PurchaseLimitType.MONTHLY -> if (hasAmountReached) {
                2132021303
            } else {
                2132018419
            }

            PurchaseLimitType.ANNUALLY -> if (hasAmountReached) {
                2132021294
            } else {
                2132018415
            }

            // The single transaction type ignores hasAmountReached and always shows the same
            // title.
            PurchaseLimitType.SINGLE_TRANSACTION_LIMIT -> 2132021305
            else -> 2132021298
        }
        // Description string resources per limit type
        val descriptionResString = when (purchaseLimitType) {
            PurchaseLimitType.DAILY_CHARGE -> if (hasAmountReached) {
                2132018417
            } else {
                2132018416
            }

            PurchaseLimitType.MONTHLY -> if (hasAmountReached) {
                2132018421
            } else {
                2132018420
            }

            PurchaseLimitType.ANNUALLY -> if (hasAmountReached) {
                2132018414
            } else {
                2132018413
            }

            PurchaseLimitType.SINGLE_TRANSACTION_LIMIT -> 2132019273
            else -> 2132019437
        }
        binding.value.text = getString(valueResString)
        binding.title.text = when (purchaseLimitType) {
            PurchaseLimitType.DAILY_CHARGE,
            PurchaseLimitType.MONTHLY,
            PurchaseLimitType.ANNUALLY,
            -> getString(descriptionResString)

            // Only the single transaction case formats an amount into its description. The other
            // types show their description without arguments.
            PurchaseLimitType.SINGLE_TRANSACTION_LIMIT -> getString(
                descriptionResString,
                singleTransactionLimit.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                    precision = precision
                ),
            )

            else -> getString(descriptionResString)
        }
        // Debounced by 800 ms so a double tap does not call dismiss twice.
        binding.buttonGotIt.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                dismiss()
            }
        })
    }

    companion object {
        fun newInstance(
            chargeLimit: BigDecimal? = null,
            chargeAccumulation: BigDecimal? = null,
            singleTransactionLimit: BigDecimal? = null,
            purchaseLimitType: PurchaseLimitType = PurchaseLimitType.DAILY_CHARGE,
            isFromPurchaseFuel: Boolean = false,
            precision: CurrencyPrecision = CurrencyPrecision.TwoDecimals,
        ) = ExceedPurchaseLimitBottomSheetDialogFragment().apply {
            // Missing amounts default to zero, so with both limit and accumulation absent the
            // remaining limit is 0 and the "reached" strings are shown.
            this.chargeLimit = chargeLimit ?: BigDecimal.ZERO
            this.chargeAccumulation = chargeAccumulation ?: BigDecimal.ZERO
            this.singleTransactionLimit = singleTransactionLimit ?: BigDecimal.ZERO
            this.isFromPurchaseFuel = isFromPurchaseFuel
            this.purchaseLimitType = purchaseLimitType
            this.precision = precision
        }
    }
}
