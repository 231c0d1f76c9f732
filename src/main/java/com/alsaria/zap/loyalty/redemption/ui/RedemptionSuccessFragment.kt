/*
 * Shows a successful redemption: the amount as a localized currency title and the points spent as
 * a detail line. Both values come from arguments set by newInstance and are read lazily on first
 * use. Done, back and up all go through an overridden navigateBack. It checks the back stack in a
 * fixed order and pops only to the first target it finds.
 */
package com.alsaria.zap.loyalty.redemption.ui

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMesraRedemptionSuccessBinding
import com.alsaria.zap.loyalty.redemption.MesraRedemptionFragment
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment
import com.alsaria.zap.payments.topup.TopupFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.locale.toLocale
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import java.math.BigDecimal

class RedemptionSuccessFragment : RedemptionBaseFragment(R.layout.fragment_mesra_redemption_success) {

    class DoneClickListener(
        private val fragment: RedemptionSuccessFragment,
    ) : DebouncedClickListener(800) {
        override fun onDebouncedClick(view: View) {
            // Calls the override below, so Done leaves the screen the same way back and up do.
            fragment.navigateBack()
        }
    }

    private val binding by viewBinding(FragmentMesraRedemptionSuccessBinding::bind)

    /**
     * Throws if the argument is missing. newInstance always sets it.
     */
    private val point by lazy { requireArguments().getString(ARG_POINT)!! }
    private val amount by lazy {
        val bundle = requireArguments()
        // API 33 and later use the typed getSerializable. Older versions cast instead. In both
        // cases a missing or non-BigDecimal value throws on first read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(ARG_AMOUNT, BigDecimal::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            (bundle.getSerializable(ARG_AMOUNT) as? BigDecimal)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For point "500" this gives "- 500 " followed by the points string resource.
        val detailText = "- $point ${getString(R.string.loyalty_wallet_history_tracker_points_earned)}"
        binding.detailView.text = detailText

        // Formatting follows appLanguage, not the device locale.
        val formattedAmount = amount.formatCurrencyDecimal(PrefixFormat.WithSpace, locale = appLanguage.toLocale())
        binding.titleView.text = formattedAmount

        binding.buttonDone.setOnClickListener(DoneClickListener(this))
    }

    // Pops back to the first screen found: payment method sheet, fragment in 2131365076, top-up, else redemption.
    override fun navigateBack() {
        // Each branch returns after one pop, so only the first matching target is used. The
        // payment sheet is checked first, then the fragment in the redemption success container,
        // then top-up, and the redemption tag is the fallback.
        val supportFragmentManager = requireActivity().supportFragmentManager
        val selectPaymentMethodTag = SelectPaymentMethodBottomSheetFragment::class.java.canonicalName
        val topupTag = TopupFragment::class.java.canonicalName
        val redemptionTag = MesraRedemptionFragment::class.java.canonicalName
        if (supportFragmentManager.findFragmentByTag(selectPaymentMethodTag) != null) {
            supportFragmentManager.popBackStack(selectPaymentMethodTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }
        if (supportFragmentManager.findFragmentById(R.id.redemption_success_fragment_id) != null) {
            // A plain popBackStack removes only the top entry, not a named range.
            supportFragmentManager.popBackStack()
            return
        }
        if (supportFragmentManager.findFragmentByTag(topupTag) != null) {
            supportFragmentManager.popBackStack(topupTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }
        // Reached only when none of the three checks above found a fragment.
        supportFragmentManager.popBackStack(redemptionTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        private const val ARG_POINT = "arg_point"
        private const val ARG_AMOUNT = "arg_amount"

        /**
         * Points are stored as a String and the amount as a Serializable BigDecimal, matching how
         * the lazy properties read them back.
         */
        fun newInstance(
            point: String,
            amount: BigDecimal,
        ): RedemptionSuccessFragment =
            RedemptionSuccessFragment().apply {
                arguments = bundleOf(
                    ARG_POINT to point,
                    ARG_AMOUNT to amount,
                )
            }
    }
}
