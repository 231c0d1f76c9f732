/*
 * Shows the onboarding screen that invites the user to add a payment card, with its texts and one
 * extra button driven by remote feature flags. On view creation it installs click listeners and
 * observes a shared view model's payment method. A non-null value moves on to the success screen,
 * while null wires the add-card button. A tap records an analytics event, then checks a blocking
 * flag before showing a snackbar or opening the add-card flow.
 */
package com.alsaria.zap.onboarding.payments.addcard

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentOnboardingAddCardIntroBinding
import com.alsaria.zap.model.launchdarkly.ButtonComponent
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

class OnboardingAddCardIntroFragment : BaseFragment(R.layout.fragment_onboarding_add_card_intro) {

    private val binding by viewBinding(FragmentOnboardingAddCardIntroBinding::bind)

    /**
     * Scoped to onboarding_nav_graph_main, so every destination in that graph gets the same
     * instance, and a card added elsewhere in the graph shows up in paymentMethod here.
     */
    private val viewModel: PaymentMethodViewModel by hiltNavGraphViewModels(R.id.onboarding_nav_graph_main)

    /**
     * The flag is read in a coroutine tied to the view lifecycle; if the view is destroyed before
     * the lookup returns, neither the snackbar nor navigation happens.
     */
    private fun onAddCardClicked(v: View) {
        analyticManager.trackEvent(EventName.ONBOARDING_CC_ADD)

        val blockFlag = FeatureFlag.PaymentAddcardBlockFlag
        viewLifecycleOwner.lifecycleScope.launch {
            val isBlocked = featureManager.isEnabled(blockFlag)
            if (isBlocked) {
                requireActivity().showSnackbar(getString(R.string.payment_addcard_block_msg))
            } else {
                navigationListener.homeNavigationListener.showAddCreditCard(AddCreditCardSource.ONBOARDING)
            }
        }
    }

    /**
     * flowWithLifecycle stops each collection when the view drops below STARTED and restarts it on
     * return, so texts are set again from the flows after the view comes back.
     */
    private fun observeTexts() {
        featureManager.observeStringState(FeatureFlag.OnboardingPaymentSetupCardTitle)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.footerText.setText(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeStringState(FeatureFlag.OnboardingPaymentSetupCardDescription)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.subtitleText.setText(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeStringState(FeatureFlag.OnboardingPaymentSetupCardAddCardButton)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.firstButton.setText(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeStringState(FeatureFlag.OnboardingPaymentSetupCardSecurePaymentText)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.detailText.setText(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Nulls are dropped, so the button keeps its previous text and listener until a config
        // arrives. Each config replaces the listener set in onViewCreated, so taps then open the
        // config's link, and missing localized content gives an empty label.
        featureManager.observeValue<ButtonComponent>(
            FeatureFlag.OnboardingPaymentSetupCardCashbackCardsButton,
        ).filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { button ->
                with(binding.buttonViewQualifiedCards) {
                    text = button.content.localizeString.orEmpty()
                    setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(v: View) {
                            navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(button.link, showToolbar = true)
                        }
                    })
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeStringState(FeatureFlag.OnboardingPaymentSetupCardSetupLaterButton)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.buttonSetupLater.setText(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateToSuccess() {
        findNavController().navigate(
            OnboardingAddCardIntroFragmentDirections.actionOnboardingAddCardIntroFragmentToOnboardingAddCardSuccessFragment(),
        )
    }

    /**
     * Called on every null emission; setting the listener again replaces the previous one, so
     * repeated nulls do not stack handlers.
     */
    private fun bindAddCardButton() {
        binding.firstButton.setOnClickListener {
            onAddCardClicked(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNeedHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    navigationListener.homeNavigationListener.startLiveChat(ZendeskChatTag.APP_ONBOARDING_SETUP_CARD)
                }
            },
        )
        binding.buttonSetupLater.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    // Behaves as a back press, so it goes wherever the activity's back handling
                    // leads rather than to a fixed destination.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
        )
        binding.buttonViewQualifiedCards.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(
                        "https://www.fuelapp.example/add-bank-card",
                        showToolbar = true,
                    )
                }
            },
        )
        // Until this flow first emits, the add-card button has no listener set by this class.
        viewModel.paymentMethod.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it != null) {
                    navigateToSuccess()
                } else {
                    bindAddCardButton()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs after the fixed listener on buttonViewQualifiedCards is set, so a flag-provided
        // button config overrides it once it arrives.
        observeTexts()
    }
}
