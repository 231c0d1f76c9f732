/*
 * Shows the screen that confirms an onboarding top-up succeeded. It reads the topped-up amount
 * from the navigation arguments and writes it, formatted, into the amount text. It also wires two
 * debounced buttons: one opens live chat with the onboarding card-setup tag, and the other leaves
 * the screen.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentOnboardingTopupSuccessBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class OnboardingTopupSuccessFragment : BaseFragment(R.layout.fragment_onboarding_topup_success) {

    private val binding: FragmentOnboardingTopupSuccessBinding by viewBinding(FragmentOnboardingTopupSuccessBinding::bind)
    private val navArgs by navArgs<OnboardingTopupSuccessFragmentArgs>()
    /**
     * The amount is read from the arguments on first use, which here is when the view is created.
     */
    private val amount by lazy { navArgs.amount }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNeedHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(ZendeskChatTag.APP_ONBOARDING_SETUP_CARD)
            }
        })
        // The formatting precision setting is named IntegerOrTwoDecimals.
        binding.textAmount.text = amount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
        binding.buttonGetStarted.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // This dispatches a back press instead of navigating forward, so where the user
                // lands depends on the back stack and on any registered back callbacks.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
    }
}
