/*
 * Shows the result of a KYC submission as a failure screen or a received (pending) screen. The
 * starting state comes from a fragment argument, and results from the view model's status flow can
 * change it later. newInstance stores the arguments. onViewCreated wires up back handling and the
 * help button, renders the starting status, then starts the observers. The rendered title text is
 * later read back to decide what back navigation does, and for the received state, feature-flag
 * settings may replace the title and description with localized copies.
 */
package my.setel.kyc.ui.component.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.locale.getLocalizedText
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentKycSubmissionStatusBinding
import app.ui.DebouncedClickListener
import ui.applyStatusBarInset
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.verifications.UpdateVerificationInput
import verification.VerificationResult
import com.alsaria.zap.utils.setOnDebouncedClickListener

@AndroidEntryPoint
class KycSubmissionStatusFragment : SubmissionStatusFragmentBase() {

    override val viewModel by viewModels<KycSubmissionStatusViewModel>()

    /**
     * Both values are held through the argument delegate, so they must be set via newInstance
     * before the fragment is attached.
     */
    private var updateVerificationInput by argument<UpdateVerificationInput>()
    private var submissionStatus by argument<KycSubmissionEvent>()

    companion object {
        fun newInstance(updateVerificationInput: UpdateVerificationInput, submissionStatus: KycSubmissionEvent) =
            KycSubmissionStatusFragment().apply {
                this.updateVerificationInput = updateVerificationInput
                this.submissionStatus = submissionStatus
            }
    }

    private val binding by viewBinding(FragmentKycSubmissionStatusBinding::bind)

    /**
     * The layout is inflated here, and the binding delegate above binds to this same root view
     * when it is first used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentKycSubmissionStatusBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back and toolbar navigation both go through handleBack, so each picks between
        // returning to the previous screen and finishing the activity.
        onBackPressed {
            handleBack()
        }

        binding.toolbar.applyStatusBarInset()

        with(binding) {
            toolbar.setNavigationOnClickListener { handleBack() }
            with(buttonHelp) {
                // With an 800 ms debounce, repeated taps inside that window open the help page
                // only once.
                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        CustomTabsHelper.openUrl(
                            requireActivity(),
                            "https://help.example/article/20970954145677/how-long-does-it-take-to-verify-my-account-perform-e-kyc"
                        )
                    }
                })
            }
        }

        // Rendering runs before observing, so the resource strings show first and the feature-flag
        // collector can then overwrite them for RECEIVED.
        renderSubmissionStatus(submissionStatus)
        observeUiState()
    }

    private fun observeUiState() {
        // This only subscribes when the fragment was opened as RECEIVED. If a later success event
        // switches the screen from failure to received, the default strings stay.
        if (submissionStatus == KycSubmissionEvent.RECEIVED) {
            // With a null default, settings may be null. In that case each field falls back to its
            // string resource, and a missing title or description falls back on its own.
            featureManager.observeValue(
                FeatureFlag.ComplianceControlPendingCopies,
                null,
                KycSubmissionStatusSettings::class.java
            ).flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { settings ->
                    val title = settings?.title?.getLocalizedText(appLanguage)
                        ?: getString(R.string.verify_account_pending_title)
                    val description = settings?.description?.getLocalizedText(appLanguage)
                        ?: getString(R.string.verify_account_pending_description)

                    with(binding) {
                        priceView.text = title
                        subtitleView.text = description
                    }
                }.launchIn(lifecycleScope)
        }
        // A success result re-renders the screen as received, a failure result navigates back, and
        // any other result is ignored. flowWithLifecycle pauses collection while the view
        // lifecycle is below STARTED.
        viewModel.statusFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                if (event == VerificationResult.VerificationSuccess) {
                    renderSubmissionStatus(KycSubmissionEvent.RECEIVED)
                } else if (event == VerificationResult.VerificationFailure) {
                    performBack()
                }
            }.launchIn(lifecycleScope)
    }

    private fun handleBack() {
        // On the failure screen, back returns to the previous screen so the user can retry.
        // Otherwise it closes the whole activity.
        if (isFailureStatus()) {
            performBack()
        } else {
            requireActivity().finish()
        }
    }

    private fun renderSubmissionStatus(status: KycSubmissionEvent) {
        when (status) {
            // Try again resubmits the shared pending verification id if there is one, and does a
            // plain back press if there is none. Removing the toolbar navigation icon leaves only
            // the button and system back.
            KycSubmissionEvent.FAILURE -> {
                // if fail, user can trigger action click again
                sharedViewModel.submitVerification("failed")

                with(binding) {
                    with(iconView) { setImageResource(R.drawable.ic_error_transactions) }
                    with(priceView) { text = getString(R.string.verify_account_failed_title) }
                    with(subtitleView) { text = getString(R.string.verify_account_failed_description) }
                    with(actionButton) {
                        text = getString(R.string.try_again)
                        setOnDebouncedClickListener {
                            sharedViewModel.pendingVerificationId
                                ?.let { viewModel.submitVerification(it) }
                                ?: requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                    with(toolbar) { this.setNavigationIcon(null) }
                }
            }
            KycSubmissionEvent.RECEIVED -> {
                sharedViewModel.submitVerification("in-progress")

                with(binding) {
                    with(iconView) { setImageResource(R.drawable.ic_pending_transactions) }
                    with(priceView) { text = getString(R.string.verify_account_pending_title) }
                    with(subtitleView) { text = getString(R.string.verify_account_pending_description) }
                    with(actionButton) {
                        text = getString(R.string.close)
                        setOnDebouncedClickListener {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                    with(toolbar) { this.setNavigationIcon(R.drawable.ic_back) }
                }
            }
        }
    }

    /**
     * The status is read from the displayed title rather than a stored field, so it follows the
     * latest render. For example, after a success event re-renders as received, this returns false
     * and back finishes the activity.
     */
    private fun isFailureStatus(): Boolean {
        val failureTitle = getString(R.string.verify_account_failed_title)
        return binding.priceView.text == failureTitle
    }

    /**
     * Back is sent through the activity's dispatcher instead of popping the fragment directly.
     */
    private fun performBack() {
        updateVerificationInput
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
