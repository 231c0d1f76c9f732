/*
 * Shows the auto top-up intro screen and turns the view model's auto top-up actions into fragment
 * results or navigation. Tapping Continue either shows a maintenance snackbar, starts the view
 * model's eligibility check, or leaves the screen. The check's outcome comes back through
 * viewModel.events. Each outcome is sent as a keyed fragment result for a listener to handle,
 * except Success, which closes the screen.
 */
package com.alsaria.zap.payments.autotopup.intro

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.topup.state.AutoTopupAction
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentAutoTopupIntroBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.toArrayList
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import app.ui.showSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AutoTopupIntroFragment : BaseScreenFragment(R.layout.fragment_auto_topup_intro) {

    override val viewModel: AutoTopupIntroViewModel by viewModels()
    private val binding by viewBinding(FragmentAutoTopupIntroBinding::bind)

    /**
     * Read only when Continue is tapped, so the value passed to newInstance decides that branch
     * for the fragment's whole life.
     */
    private var isMaintenance: Boolean by argument()

    companion object {

        fun newInstance(isMaintenance: Boolean) = AutoTopupIntroFragment().apply { this.isMaintenance = isMaintenance }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation of the fragment instance, so a fragment recreated by the system
        // tracks the view again.
        analyticManager.trackEventModel(TopupEvent.AutoTopupIntroView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()

        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        binding.button.setOnClickListener { onContinueClicked() }
    }

    private fun onBackClicked() {
        // Pops the child stack first, then the activity's own stack, so back leaves this screen
        // rather than only a nested fragment.
        childFragmentManager.popBackStack()

        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onContinueClicked() {
        val isEligible = featureManager.isEnabled(FeatureFlag.WalletAutoTopupEligibilityEnabled)

        // Maintenance is checked first and wins even when the eligibility flag is on; with both
        // off, Continue just closes the screen.
        when {
            isMaintenance -> requireActivity().showSnackbar(getString(R.string.universal_service_unavailable_message))
            isEligible -> viewModel.startEligibilityCheck()
            else -> dismiss()
        }
    }

    private fun observeEvents() {
        // Collection pauses while the view is below STARTED and is cancelled with the view's
        // lifecycle scope.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    // Each result key must match one registered by the listener. These three carry
                    // an empty Bundle; cooling period adds the message and requirements add the
                    // list as an ArrayList.
                    AutoTopupAction.ShowKycVerification ->
                        setFragmentResult("request_show_kyc_verification", Bundle.EMPTY)
                    AutoTopupAction.ShowUnavailableAutoTopup ->
                        setFragmentResult("request_show_auto_topup_unavailable", Bundle.EMPTY)
                    AutoTopupAction.ShowLinkTrustedDeviceBottomSheet ->
                        setFragmentResult("request_show_link_trusted_device", Bundle.EMPTY)
                    is AutoTopupAction.ShowCoolingPeriod -> setFragmentResult(
                        "request_show_auto_topup_cooling_period",
                        bundleOf("request_key_auto_topup_cooling_period" to state.message)
                    )
                    is AutoTopupAction.ShowAutoTopupRequirement -> setFragmentResult(
                        "request_show_auto_topup_requirement",
                        bundleOf("request_key_auto_topup_eligibility_details" to state.requirements.toArrayList())
                    )
                    // Success sends no result and only pops the screen.
                    AutoTopupAction.Success -> dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Unlike onBackClicked, this pops only the fragment manager that holds this fragment.
     */
    private fun dismiss() {
        parentFragmentManager.popBackStack()
    }
}
