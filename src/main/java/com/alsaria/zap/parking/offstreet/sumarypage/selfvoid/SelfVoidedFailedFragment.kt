/*
 * Shows the screen for a self-void attempt that failed, drawing its image, texts and buttons from
 * the view model's uiContent flow and reporting outcomes through the activity's fragment manager.
 * The session info comes from the navigation arguments, is read once in onViewCreated, and is then
 * reused by the primary-button handler and the event collector. Retry passes the session back
 * under a fragment-result key and pops. Any view-model event posts a snackbar result with plate
 * and location and pops. The secondary button returns to the navigation graph's start destination.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentPayStreetParkingFailedBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SelfVoidedFailedFragment : SelfVoidedBaseFragment(R.layout.fragment_pay_street_parking_failed) {

    private val args by navArgs<SelfVoidedFailedFragmentArgs>()
    override val viewModel by viewModels<SelfVoidedFailedViewModel>()
    private val binding by viewBinding(FragmentPayStreetParkingFailedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sessionInfo = args.sessionInfo

        with(binding.headerView) {
            getToolbar()?.setNavigationOnClickListener { onBackClicked() }
            setTextButtonClickListener { onHelpClicked() }
        }

        with(binding) {
            primaryButton.setOnDebouncedClickListener { onPrimaryClicked(sessionInfo) }
            buttonSecondary.setOnDebouncedClickListener { onSecondaryClicked() }
        }

        // Both collections run only while the view lifecycle is at least STARTED, and they are
        // cancelled with the view's scope, so rendering stops once the binding's view is gone.
        viewModel.uiContent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderContent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Every emitted event is handled the same way, whatever its value. The result is set
        // before the pop so the listener for the snackbar key receives the plate and location as
        // this screen leaves.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().supportFragmentManager.setFragmentResult(
                    "off_street_parking_request_key_show_snackbar",
                    bundleOf(
                        "off_street_parking_bundle_key_plate_number" to sessionInfo.plateNumber,
                        "off_street_parking_bundle_key_parking_location" to sessionInfo.locationName,
                    ),
                )
                requireActivity().supportFragmentManager.popBackStack()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onHelpClicked() {
        openHelpCentre()
    }

    private fun onPrimaryClicked(sessionInfo: SessionInfo) {
        // Reads the current state at click time rather than a value captured earlier, so the
        // action follows the most recently emitted content.
        when (viewModel.uiContent.value.primaryButtonAction) {
            PrimaryButtonAction.RETRY_SUBMISSION -> retrySubmission(sessionInfo)
            PrimaryButtonAction.VISIT_HELP_CENTRE -> openHelpCentre()
        }
    }

    private fun onSecondaryClicked() {
        navigateBack()
    }

    private fun openHelpCentre() {
        MiniAppArgument(
            "https://help.example/article/41401586988685/why-cant-i-end-my-automated-parking-session-in-the-app",
            getString(R.string.parking_help_centre_title),
        ).openMiniApp()
    }

    private fun navigateBack() {
        // Removes every entry above the graph's start destination and keeps that destination,
        // because inclusive is false.
        findNavController().popBackStack(
            /* destinationId = */ findNavController().graph.startDestinationId,
            /* inclusive = */ false,
        )
    }

    private fun retrySubmission(sessionInfo: SessionInfo) {
        // The result carries the whole session so the listener registered for this key has what it
        // needs to resubmit. It is set before the pop.
        requireActivity().supportFragmentManager.setFragmentResult(
            "request_key_retry_self_voided",
            bundleOf("off_street_parking_bundle_key_session_info" to sessionInfo)
        )
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun renderContent(uiContent: SelfVoidedFailedUIContent) {
        // Each optional field is applied only when non-null, so a null leaves whatever the view
        // already shows.
        uiContent.drawableResId?.let { binding.imageView.setImageResource(it) }
        uiContent.titleResId?.let { binding.subtitleText.text = getString(it) }
        uiContent.descriptionResId?.let { binding.titleText.text = getString(it) }
        uiContent.primaryButtonTextResId?.let { binding.primaryButton.setText(getString(it)) }
        // The secondary button is made visible here but is not hidden again by a later emission
        // whose text id is null.
        uiContent.secondaryButtonTextResId?.let {
            binding.buttonSecondary.isVisible = true
            binding.buttonSecondary.setText(getString(it))
        }
        // Applied on every emission, unlike the optional fields above, so the help button's
        // enabled state always tracks the latest content.
        binding.headerView.setTextButtonEnabled(uiContent.showHelpButton)
    }

    companion object
}
