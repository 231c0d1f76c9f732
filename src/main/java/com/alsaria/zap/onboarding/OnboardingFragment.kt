/*
 * Opens the first screen of the onboarding flow. It asks for the last known location, then watches
 * the payment-setup variation from a view model shared across the onboarding graph. It sends the
 * user to the card intro, to the top-up flow, or out of the flow entirely. The view model is
 * stored in the back stack entry of onboarding_flow_fragment, so other fragments that resolve that
 * same entry get the same instance.
 */
package com.alsaria.zap.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.OnboardingPaymentVariations
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.hilt.navigation.HiltViewModelFactory
import app.di.secondary.OnboardingPaymentViewModel

class OnboardingFragment : BaseScreenFragment(R.layout.fragment_onboarding) {

    /**
     * Lazy because the nav controller only exists once the fragment is attached, and
     * getBackStackEntry throws if onboarding_flow_fragment is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.onboarding_flow_fragment)
    }

    // The view model is scoped to the onboarding navigation graph's back stack entry
    private val viewModelDelegate = createViewModelLazy(
        OnboardingPaymentViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), backStackEntry)
        },
    )

    /**
     * Created on first access, using the graph-scoped store and the Hilt factory built from the
     * same back stack entry.
     */
    override val viewModel: OnboardingPaymentViewModel by viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationRequester.requestLastKnownLocation()

        // flowWithLifecycle collects only while the view is at least STARTED, and launchIn on the
        // view's lifecycleScope cancels collection when the view is destroyed, so navigate is
        // never called on a torn-down view.
        viewModel.paymentSetup
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    OnboardingPaymentVariations.CARD_ONLY -> {
                        findNavController().navigate(
                            OnboardingFragmentDirections.actionOnboardingFragmentToOnboardingAddCardIntroFragment()
                        )
                    }
                    OnboardingPaymentVariations.CARD_WITH_TOPUP -> {
                        findNavController().navigate(
                            OnboardingFragmentDirections.actionOnboardingFragmentToOnboardingTopupFlowFragment()
                        )
                    }
                    OnboardingPaymentVariations.DISABLE -> {
                        // Inclusive pop removes onboarding_flow_fragment and every destination
                        // above it, leaving the onboarding flow entirely.
                        findNavController().popBackStack(R.id.onboarding_flow_fragment, true)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
