/*
 * Shows the confirmation screen after a card is added during onboarding. It reads the card from a
 * view model shared across the add-card navigation graph, shows the card's brand and last four
 * digits, and fills the title, description and button text from remote string flags. Back pops the
 * whole add-card graph, Continue sends the same back press, and Need Help opens live chat.
 */
package com.alsaria.zap.onboarding.payments.addcard

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentOnboardingAddCardSuccessBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class OnboardingAddCardSuccessFragment : BaseFragment(R.layout.fragment_onboarding_add_card_success) {

    private val binding by viewBinding(FragmentOnboardingAddCardSuccessBinding::bind)

    /**
     * Scoped to the add-card navigation graph, so this fragment gets the same instance as the
     * other screens in that graph and sees the card they stored.
     */
    private val viewModel: PaymentMethodViewModel by hiltNavGraphViewModels(R.id.navigation_onboarding_add_card)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed {
            // The inclusive pop also removes the graph's own destination, so back leaves the
            // entire add-card flow instead of returning to the card entry form.
            findNavController().popBackStack(R.id.navigation_onboarding_add_card, true)
        }

        binding.buttonNeedHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.homeNavigationListener.startLiveChat(
                        ZendeskChatTag.APP_ONBOARDING_SETUP_CARD,
                    )
                }
            },
        )

        binding.buttonContinue.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Goes through the activity's back dispatcher instead of navigating directly,
                    // so Continue leaves the screen the same way a system back press does.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
        )

        // The state flow holds null until the repository emits, and filterNotNull stops an empty
        // card from rendering. Collection pauses while the view is below the started state and
        // resumes with the latest value.
        viewModel.paymentMethod
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { method ->
                val creditCardType = CardUtils.getCreditCardTypeBySchema(method.scheme!!)
                binding.paymentCard.cardBackground = 0
                // Masks all but the stored last digits. For example, a last four of 1234 shows as
                // xxxx xxxx xxxx 1234.
                binding.paymentCard.cardNumber = "xxxx xxxx xxxx ${method.cardLastFour}"
                binding.paymentCard.refreshCardView()
                binding.labelText.text = creditCardType.brand
                binding.descriptionText.text = method.cardLastFour
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        observeLabels()
    }

    /**
     * Each label follows its own flag flow, so its text changes whenever the flag value changes
     * and replaces the text set in the layout.
     */
    private fun observeLabels() {
        featureManager.observeStringState(FeatureFlag.OnboardingPaymentAddCardCompleteTitle)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.footerText.text = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeStringState(FeatureFlag.OnboardingPaymentAddCardCompleteDescription)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.valueText.text = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeStringState(FeatureFlag.OnboardingPaymentAddCardCompleteContinueButton)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.buttonContinue.text = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
