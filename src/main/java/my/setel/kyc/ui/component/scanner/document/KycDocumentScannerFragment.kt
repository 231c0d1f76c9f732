/*
 * Runs an ID document scanning screen: it turns scan steps and positioning updates from the shared
 * view model into descriptions held in its own view model, and switches the screen between the
 * scanner, the capture button and a help hint. Each flow is collected in the view lifecycle scope
 * and only while the view lifecycle is at least started. Every description emission toggles the
 * lottie animation, the flip card text and the general text. While the flip card animation plays,
 * positioning hints and help prompts are held back, and when it ends or is cancelled the
 * description returns to default. A timeout, restarted on each credential part change, opens the
 * help screen automatically unless processing has begun or help was already shown.
 */
package my.setel.kyc.ui.component.scanner.document

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentKycDocumentScannerBinding
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.kyc.ui.KycActivity
import my.setel.kyc.ui.base.KycBaseFragment
import app.ui.DebouncedClickListener

class KycDocumentScannerFragment : KycBaseFragment(), Animator.AnimatorListener {
    override val viewModel by viewModels<KycDocumentViewModel>()
    private val binding by viewBinding(FragmentKycDocumentScannerBinding::bind)
    /**
     * Armed at start and again whenever the credential part changes to anything but FRONT. It is
     * cleared once processing starts or the help screen is shown, and the timeout flow opens help
     * only while it is true.
     */
    private var autoPromptPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentKycDocumentScannerBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back press opens the same exit dialog as the header navigation button.
        onBackPressed { showExitDialog(viewModel.getScanIdKey()) }

        setupListeners()
        observeFlows()
        // With this listener in place, the end or cancel of the flip card animation sets the
        // description back to default.
        binding.lottieAnimation.addAnimatorListener(this)

        // Start with the ID category as a multipart credential
        navigationListener.onCredentialSelected(
            IxrerexCredentialCategory.ID,
            IxrerexCredentialPart.MULTIPART,
        )
    }

    /**
     * The capture button stays hidden here and only reappears once updateScanViews sees the
     * shutter enabled.
     */
    private fun showScanner() {
        binding.scanView.invalidate()
        binding.scanView.requestLayout()
        binding.imageCapturePhoto.isVisible = false
        binding.textScanHelp.isVisible = true

        (requireActivity() as KycActivity).getScanPart()?.let {
            binding.scanView.attach(it)
            // The scan view follows the fragment's view lifecycle once it is attached.
            viewLifecycleOwner.lifecycle.addObserver(binding.scanView)
        }
    }

    /**
     * The hold steady text is set before the face scan is requested, so it is the last document
     * prompt shown.
     */
    private fun onScanFinished() {
        viewModel.setDescription(
            ScannerDescription.GeneralDescription(description = getString(R.string.kyc_scan_document_hold_steady))
        )
        navigationListener.onFaceScanRequested()
    }

    private fun observeFlows() {
        viewModel.credentialPart
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Any part other than FRONT, including BACK and MULTIPART, re-arms the auto prompt
                // while showing the back instructions.
                binding.footerText.text = when (it) {
                    IxrerexCredentialPart.FRONT -> getString(R.string.kyc_scan_front_instructions)
                    else -> {
                        autoPromptPending = true
                        getString(R.string.kyc_scan_back_instructions)
                    }
                }
                // The timeout restarts on every part emission, so each side gets its own window
                // before the auto prompt.
                viewModel.startTimeout()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.description
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showScannerDescription(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sharedViewModel.scanStepFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (step, data) -> handleScanStep(step, data) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sharedViewModel.scanUpdateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleScanUpdate(it.first) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.timeout
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { if (autoPromptPending) startScan("auto_prompt") }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleScanStep(step: IxrerexScanStep, data: Any?) {
        when (step) {
            IxrerexScanStep.SCAN_VIEW -> showScanner()
            IxrerexScanStep.REJECT_VIEW -> handleReject(data)
            IxrerexScanStep.NEXT_PART -> {
                // NEXT_PART with data that is not a credential part is ignored. Otherwise the part
                // change fires the credentialPart flow (footer text and timeout), and the flip
                // card description starts the animation.
                if (data is IxrerexCredentialPart) {
                    updateScanViews()
                    viewModel.setCredentialPart(data)
                    viewModel.setDescription(ScannerDescription.FlipCardDescription)
                }
            }
            IxrerexScanStep.IMAGE_TAKEN -> onImageTaken()
            IxrerexScanStep.PROCESSING -> {
                // Disarming here keeps a timeout that fires during processing from opening the
                // help screen.
                autoPromptPending = false
                viewModel.setDescription(
                    ScannerDescription.GeneralDescription(
                        getString(R.string.kyc_scan_document_processing)
                    )
                )
            }
            IxrerexScanStep.CAN_FINISH -> onScanFinished()
            else -> {}
        }
    }

    private fun handleScanUpdate(update: IxrerexScanUpdate) {
        // While the lottie animation is animating, positioning hints are dropped, so they
        // cannot replace the flip card description. Camera updates are also ignored then.
        val description = if (binding.lottieAnimation.isAnimating) null else {
            when (update) {
                IxrerexScanUpdate.CAMERA_AVAILABLE -> {
                    updateScanViews()
                    null
                }
                IxrerexScanUpdate.FALLBACK -> {
                    updateScanViews()
                    null
                }
                IxrerexScanUpdate.CENTER_ID -> ScannerDescription.GeneralDescription(
                    description = getString(R.string.kyc_scan_document_center)
                )
                IxrerexScanUpdate.HOLD_STILL -> ScannerDescription.GeneralDescription(
                    description = getString(R.string.kyc_scan_document_hold_still)
                )
                IxrerexScanUpdate.MOVE_CLOSER -> ScannerDescription.GeneralDescription(
                    description = getString(R.string.kyc_scan_document_move_closer)
                )
                IxrerexScanUpdate.TOO_CLOSE -> ScannerDescription.GeneralDescription(
                    description = getString(R.string.kyc_scan_document_too_close)
                )
                IxrerexScanUpdate.HOLD_STRAIGHT -> ScannerDescription.GeneralDescription(
                    description = getString(R.string.kyc_scan_document_hold_straight)
                )
                else -> null
            }
        }

        // A null description leaves the current one in place.
        description?.let { viewModel.setDescription(it) }
    }

    private fun setupListeners() {
        // The header's navigation button and its icon button lead to the exit dialog and the help
        // screen.
        binding.header.setNavigationOnClickListener {
            showExitDialog(viewModel.getScanIdKey())
        }
        binding.header.setIconButtonClickListener {
            startScan("help")
        }
        binding.imageCapturePhoto.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // The picture's result comes back through scanStepFlow as IMAGE_TAKEN and then
                // later steps, not from this call.
                binding.scanView.takePicture()
            }
        })
    }

    private fun onImageTaken() {
        // The submission is tracked with the current part and with whether the shutter was
        // enabled.
        sharedViewModel.trackIdSubmit(viewModel.credentialPart.value, binding.scanView.isShutterEnabled)
        viewModel.setDescription(
            ScannerDescription.GeneralDescription(description = getString(R.string.kyc_scan_document_processed))
        )
    }

    private fun showScannerDescription(description: ScannerDescription) {
        // FlipCardDescription shows the animation and the flip text and hides the general text.
        // GeneralDescription shows only the general text. DefaultDescription hides all three.
        binding.lottieAnimation.isVisible = description is ScannerDescription.FlipCardDescription
        binding.textFlipCard.isVisible = description is ScannerDescription.FlipCardDescription
        binding.textScanDescription.isVisible = description is ScannerDescription.GeneralDescription

        // The flip card case starts the animation, which blocks hints and help until
        // onAnimationEnd or onAnimationCancel resets the description.
        if (description == ScannerDescription.FlipCardDescription) {
            binding.lottieAnimation.playAnimation()
        } else if (description is ScannerDescription.GeneralDescription) {
            binding.textScanDescription.text = description.description
        }
    }

    private fun startScan(source: String) {
        // The request is tracked with its source ("help" or "auto_prompt") even when the help
        // screen is then suppressed.
        sharedViewModel.trackIdHelp(source)
        // While the lottie animation is animating, the help screen is not shown and the
        // auto prompt stays armed, although the help request is still passed to sharedViewModel.
        if (!binding.lottieAnimation.isAnimating) {
            autoPromptPending = false
            navigationListener.showFacingTrouble()
        }
    }

    override fun onAnimationStart(animation: Animator) {}

    /**
     * End and cancel both restore the default, so the flip card views never stay up after the
     * animation stops.
     */
    override fun onAnimationEnd(animation: Animator) {
        viewModel.setDescription(
            ScannerDescription.DefaultDescription
        )
    }

    override fun onAnimationCancel(animation: Animator) {
        viewModel.setDescription(
            ScannerDescription.DefaultDescription
        )
    }

    override fun onAnimationRepeat(animation: Animator) {}

    private fun handleReject(data: Any?) {
        // Data that is not a map gives null, and both error codes then end up null.
        val rejectData = data as? Map<*, *>

        // Entries are split by part. Any key that is not FRONT counts as the back side, and a key
        // that is not a IxrerexCredentialPart throws on the cast. When a side has several entries,
        // the last one wins. With no map, both codes are null.
        val (frontErrorCode, backErrorCode) = rejectData?.entries.orEmpty()
            .partition { it.key as IxrerexCredentialPart == IxrerexCredentialPart.FRONT }
            .let { (front, back) ->
                Pair(
                    front.lastOrNull()?.value as String?,
                    back.lastOrNull()?.value as String?
                )
            }

        // The error screen is shown first, then the part to retake is chosen and the description
        // reset.
        navigationListener.showDocumentScanError(frontErrorCode, backErrorCode)
        retakeFromErrors(frontErrorCode, backErrorCode)
        viewModel.setDescription(ScannerDescription.DefaultDescription)
    }

    private fun retakeFromErrors(frontErrorCode: String?, backErrorCode: String?) {
        // Front wins whenever it has an error. For example, front "E1" and back "E2" retake FRONT,
        // front "E1" and back null retake FRONT, and front null retakes BACK, including when both
        // codes are null.
        when {
            frontErrorCode != null && backErrorCode != null -> {
                viewModel.setCredentialPart(IxrerexCredentialPart.FRONT)
            }
            frontErrorCode != null -> viewModel.setCredentialPart(IxrerexCredentialPart.FRONT)
            else -> viewModel.setCredentialPart(IxrerexCredentialPart.BACK)
        }
    }

    private fun updateScanViews() {
        // The shutter state picks which one shows: the capture button when enabled, the help text
        // otherwise.
        val isScannerVisible = binding.scanView.isShutterEnabled
        binding.imageCapturePhoto.isVisible = isScannerVisible
        binding.textScanHelp.isVisible = !isScannerVisible

        if (isScannerVisible) {
            // The default description is only applied when the shutter is enabled; otherwise the
            // current description stays.
            showScannerDescription(ScannerDescription.DefaultDescription)
        }
    }

    companion object {
        /**
         * Builds a fragment with no arguments; its state starts from the view models and the
         * initial credential selection in onViewCreated.
         */
        fun newInstance(): KycDocumentScannerFragment = KycDocumentScannerFragment()
    }
}
