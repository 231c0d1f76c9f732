/*
 * Shows the error dialog after an identity-document scan is rejected, from the front and back
 * error codes passed to newInstance. onViewCreated registers the back handling, starts the
 * remote-content observer, builds the per-side error content and then adds the rejected scan
 * images. setupViews either shows one invalid-document panel, whose texts come from a feature-flag
 * flow, or two per-side panels, each with a title and a tips list. Every dismiss path goes through
 * the activity's back dispatcher, and handleBackPressed logs a retake, resets the reject handler
 * and pops this fragment.
 */
package my.setel.kyc.ui.dialog.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import com.ixrerex.sdk.views.IxrerexRejectView
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentKycDocumentScanErrorBinding
import com.alsaria.zap.ui.view.NavigationType
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kyc.KycInvalidDocumentErrorContent
import my.setel.kyc.ui.KycActivity
import my.setel.kyc.ui.dialog.error.adapter.KycTipsAdapter
import ui.getScreenWidth
import app.viewmodel.errors.ErrorViewModel
import com.alsaria.zap.utils.setOnDebouncedClickListener

class KycDocumentScanErrorFragment : ErrorDialogBase() {

    private val binding by viewBinding(FragmentKycDocumentScanErrorBinding::bind)

    override val viewModel: ErrorViewModel by viewModels()

    /**
     * Both codes are kept as fragment arguments, so they are still there after the fragment is
     * recreated; null means that side has no error.
     */
    private var frontErrorCode by nullableArgument<String>()

    private var backErrorCode by nullableArgument<String>()

    /**
     * Holds the scan parts taken from KycActivity in attachRejectViews and is told to retake when
     * the dialog is left by back.
     */
    private var rejectHandler = IxrerexRejectHandler()

    /**
     * Each side has its own adapter, so the front and back tips lists can show different content.
     */
    private val frontTipsAdapter = KycTipsAdapter()

    private val backTipsAdapter = KycTipsAdapter()

    companion object {
        fun newInstance(
            frontErrorCode: String?,
            backErrorCode: String?,
        ): KycDocumentScanErrorFragment = KycDocumentScanErrorFragment().also {
            it.frontErrorCode = frontErrorCode
            it.backErrorCode = backErrorCode
        }
    }

    /**
     * The tracking flags only record which codes are non-null, for example front "102" and back
     * null gives isFrontError true and isBackError false.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        sharedViewModel.trackIdRetake(isFrontError = frontErrorCode != null, isBackError = backErrorCode != null)
        rejectHandler.retake()
        parentFragmentManager.popBackStackImmediate()
    }

    /**
     * Maps a code to a title and an optional list of tips from string resources; some codes, such
     * as "103", have a title only. Any other code, and null, gives null, which hides that side's
     * panel.
     */
    private fun buildErrorContent(errorCode: String?): Pair<String, List<String>?>? =
        when (errorCode) {
            "102" ->
                getString(R.string.ekyc_ixrerex_error_assure_sharpness_title) to
                    resources.getStringArray(R.array.ekyc_ixrerex_error_assure_sharpness_content).toList()
            "103" ->
                getString(R.string.ekyc_ixrerex_error_assure_glare_title) to null
            "104" ->
                getString(R.string.ekyc_ixrerex_error_assure_fullyVisible_title) to
                    resources.getStringArray(R.array.ekyc_ixrerex_error_assure_fullyVisible_content).toList()
            "200" ->
                getString(R.string.ekyc_ixrerex_error_200_title) to null
            "201" ->
                getString(R.string.ekyc_dialog_error_acceptabilityNO_DOCUMENT_PRESENT_title) to
                    resources.getStringArray(R.array.ekyc_dialog_error_acceptabilityNO_DOCUMENT_PRESENT_content).toList()
            "206" ->
                getString(R.string.ekyc_ixrerex_error_extraction_mrzCheckDigit_title) to
                    resources.getStringArray(R.array.ekyc_ixrerex_error_extraction_mrzCheckDigit_content).toList()
            "214" ->
                getString(R.string.ekyc_ixrerex_error_214_title) to
                    resources.getStringArray(R.array.ekyc_ixrerex_error_214_content).toList()
            "2001" ->
                getString(R.string.ekyc_ixrerex_error_assure_dataExtraction_title) to
                    resources.getStringArray(R.array.ekyc_ixrerex_error_assure_dataExtraction_content).toList()
            "2003", "2004" ->
                getString(R.string.ekyc_ixrerex_error_2003_2004_title) to null
            "2005" ->
                getString(R.string.ekyc_ixrerex_error_extraction_expiryDate_title) to
                    resources.getStringArray(R.array.ekyc_ixrerex_error_extraction_expiryDate_content).toList()
            "2006" ->
                getString(R.string.ekyc_ixrerex_error_extraction_dob_title) to
                    resources.getStringArray(R.array.ekyc_ixrerex_error_extraction_dob_content).toList()
            else -> null
        }

    /**
     * Updates the invalid-document texts from the flag's remote content; each field falls back to
     * a bundled string when the content or the field is null. distinctUntilChanged skips
     * re-binding identical values, and flowWithLifecycle stops collection while the view lifecycle
     * is below STARTED.
     */
    private fun observeContent() {
        featureManager
            .observeValue(FeatureFlag.KycInvalidDocumentError, null, KycInvalidDocumentErrorContent::class.java)
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { content ->
                with(binding) {
                    noteText.text = content?.title?.getLocalizedText(appLanguage)
                        ?: getString(R.string.ekyc_ixrerex_error_invalid_document_title)
                    totalText.text = content?.description?.getLocalizedText(appLanguage)
                        ?: getString(R.string.ekyc_ixrerex_error_invalid_document_description)
                    secondaryButton.text = content?.buttonTitle?.getLocalizedText(appLanguage)
                        ?: getString(R.string.ekyc_try_again_but_sentence_case)
                    headerView.setTextButtonText(getString(R.string.help_and_support))
                    // The listener is set again on every emission, so the help link always matches
                    // the latest content.
                    headerView.setTextButtonClickListener {
                        CustomTabsHelper.openUrl(
                            requireActivity(),
                            content?.helpButtonLink ?: "https://help.example/topics/24447195655181/e-kyc",
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Adds nothing when KycActivity has no scan part; the cast assumes this fragment is hosted by
     * KycActivity.
     */
    private fun attachRejectViews() {
        (requireActivity() as KycActivity).getScanPart()?.let {
            rejectHandler.attach(it)
            rejectHandler.parts.forEach { part ->
                val rejectView = IxrerexRejectView(requireContext()).apply {
                    // Each reject view is as wide as its parent and 70% of the screen width tall,
                    // for example 756 px on a 1080 px wide screen.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (requireContext().getScreenWidth() * 0.7).toInt(),
                    )
                }
                rejectHandler.renderPart(part, rejectView)
                // Parts other than FRONT all go into the back container.
                if (part == IxrerexCredentialPart.FRONT) {
                    binding.imageRejectFront.addView(rejectView)
                } else {
                    binding.imageRejectBack.addView(rejectView)
                }
            }
        }
    }

    /**
     * A null content hides the whole front panel; text and tips are set only when there is
     * content.
     */
    private fun bindFrontError(content: Pair<String, List<String>?>?) {
        with(binding) {
            val hasFrontError = content != null
            if (content != null) {
                textFrontError.text = content.first
                // A null tips list clears the adapter, so a title-only code such as "103" shows no
                // tips.
                frontTipsAdapter.submitList(content.second?.toList())
            }

            imageRejectFront.isVisible = hasFrontError
            textFrontTitle.isVisible = hasFrontError
            textFrontError.isVisible = hasFrontError
            recyclerFrontErrorTips.isVisible = hasFrontError
        }
    }

    private fun bindBackError(content: Pair<String, List<String>?>?) {
        with(binding) {
            val hasBackError = content != null
            if (content != null) {
                textBackError.text = content.first
                backTipsAdapter.submitList(content.second?.toList())
            }

            imageRejectBack.isVisible = hasBackError
            textBackTitle.isVisible = hasBackError
            textBackError.isVisible = hasBackError
            recyclerBackErrorTips.isVisible = hasBackError
        }
    }

    /**
     * Sets up the two-panel layout: the header gets a dismiss icon, its text button is disabled,
     * and the invalid-document container is hidden.
     */
    private fun showErrorContent(frontError: Pair<String, List<String>?>?, backError: Pair<String, List<String>?>?) {
        bindFrontError(frontError)
        bindBackError(backError)
        with(binding) {
            headerView.setHeaderTitle(getString(R.string.ekyc_error_document_note_title))
            headerView.setNavigationType(NavigationType.DISMISS)
            headerView.setNavigationOnClickListener { dismissOnNavigationClick(it) }
            headerView.setTextButtonEnabled(false)
            frontBackErrorContainer.isVisible = true
            invalidDocErrorContainer.isVisible = false

            // The plural label is used only when both codes are non-null, even if
            // buildErrorContent returned null for one of them.
            primaryButton.text = if (frontErrorCode != null && backErrorCode != null) {
                getString(R.string.ekyc_take_photos_again)
            } else {
                getString(R.string.ekyc_take_photo_again)
            }
            // The debounced listener stops fast repeated taps from sending several back presses.
            primaryButton.setOnDebouncedClickListener { dismissOnButtonClick(it) }

            recyclerFrontErrorTips.adapter = frontTipsAdapter
            recyclerBackErrorTips.adapter = backTipsAdapter
        }
    }

    /**
     * Content is built and tracked before the layout is chosen, so the tracking call gets the
     * resolved titles even when the invalid-document view wins.
     */
    private fun setupViews() {
        val frontError = buildErrorContent(frontErrorCode)
        val backError = buildErrorContent(backErrorCode)

        sharedViewModel.trackIdScanError(
            frontErrorCode,
            frontError?.first,
            backErrorCode,
            backError?.first,
        )

        // These codes show the invalid-document screen instead of the per-side tips
        if (setOf("501", "401").contains(frontErrorCode) ||
            setOf("501", "401").contains(backErrorCode)
        ) {
            // A match on either side wins, for example front "102" with back "501" still shows
            // only the invalid-document view.
            showInvalidDocumentView()
        } else {
            showErrorContent(frontError, backError)
        }
    }

    /**
     * Enables the header text button, which opens the help link set up in observeContent, and
     * gives the secondary button its dismiss action.
     */
    private fun showInvalidDocumentView() {
        with(binding) {
            // The header title is cleared here because the title text is in the invalid-document
            // container instead.
            headerView.setHeaderTitle("")
            headerView.setNavigationType(NavigationType.CLOSE)
            headerView.setNavigationOnClickListener { dismissOnCloseClick(it) }
            headerView.setTextButtonEnabled(true)
            secondaryButton.setOnDebouncedClickListener { dismissOnActionClick(it) }
            frontBackErrorContainer.isVisible = false
            invalidDocErrorContainer.isVisible = true
        }
    }

    /**
     * Routes the click through the activity's back dispatcher, the same path a system back press
     * takes, so it gets the same retake handling; the three methods below do the same for their
     * own controls.
     */
    private fun dismissOnNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun dismissOnButtonClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun dismissOnCloseClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun dismissOnActionClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The view is inflated here and bound again by the viewBinding delegate on first access to
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentKycDocumentScanErrorBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the content is set up, so a back press at any later point goes through
        // handleBackPressed.
        onBackPressed { handleBackPressed(this) }
        observeContent()
        setupViews()
        // Runs last, after setupViews has set which reject containers are visible, so images are
        // added to both containers whatever is shown.
        attachRejectViews()
    }
}
