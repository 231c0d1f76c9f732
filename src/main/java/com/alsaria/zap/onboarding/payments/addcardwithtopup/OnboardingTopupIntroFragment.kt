/*
 * Shows the onboarding intro that asks the user to add a card before topping up, with buttons for
 * live chat, skipping and adding a card. Tapping add card is logged and then either blocked with a
 * snackbar when a feature flag is on or passed to the home navigation listener. A collector on the
 * view model's payment-method flow runs while the view lifecycle is started and navigates once to
 * the top-up screen when a method appears.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentOnboardingTopupIntroBinding
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

class OnboardingTopupIntroFragment : BaseScreenFragment(R.layout.fragment_onboarding_topup_intro) {
  private val binding: FragmentOnboardingTopupIntroBinding by viewBinding(FragmentOnboardingTopupIntroBinding::bind)
  @Suppress("ktlint:standard:backing-property-naming")
  private val _viewModel: TopUpViewModel by viewModels(ownerProducer = { this })

  override val viewModel: TopUpViewModel
    get() = _viewModel

  /**
   * Keeps the collector from navigating twice when the flow emits true again. The field lives on
   * the fragment rather than the view, so it stays set when this screen's view is recreated from
   * the back stack.
   */
  private var hasNavigatedToTopup = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each button ignores repeat taps that come within 800 ms.
    binding.buttonNeedHelp.setOnClickListener(object : DebouncedClickListener(800L) {
      override fun onDebouncedClick(v: View) {
        navigationListener.homeNavigationListener.startLiveChat(ZendeskChatTag.APP_ONBOARDING_SETUP_CARD)
      }
    })
    binding.buttonSkip.setOnClickListener(object : DebouncedClickListener(800L) {
      override fun onDebouncedClick(v: View) {
        // Skip goes through the activity's back dispatcher, so any registered back callbacks run
        // instead of the stack being popped directly.
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
    })
    binding.buttonAddCard.setOnClickListener(object : DebouncedClickListener(800L) {
      override fun onDebouncedClick(v: View) {
        analyticManager.trackEvent(EventName.ONBOARDING_CC_ADD)
        if (featureManager.isEnabled(FeatureFlag.PaymentAddcardBlockFlag)) {
          requireActivity().showSnackbar(getString(R.string.payment_add_credit_card_disabled_post_transaction))
          return
        }
        navigationListener.homeNavigationListener.showAddCreditCard(AddCreditCardSource.ONBOARDING)
      }
    })

    // Move on to the top-up screen as soon as a payment method is available
    viewModel.hasPaymentMethods
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach { hasPaymentMethods ->
        if (hasPaymentMethods && !hasNavigatedToTopup) {
          hasNavigatedToTopup = true
          findNavController()
            .navigate(OnboardingTopupIntroFragmentDirections.actionOnboardingTopupIntroFragmentToOnboardingTopupFragment())
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }
}
