/*
 * Runs a selfie-capture screen by reacting to scan steps and scan updates from the shared view
 * model, and to a local state flow from FaceScanViewModel. Scan steps choose which of three panels
 * (scan view, loading, success) is visible. The local state controls only the capture button and
 * the captured-selfie text. Creating the view sets up the back handler, flow collection and
 * listeners, then reports the face credential to the navigation listener. When the success
 * animation ends, the screen hands control back through onScanCancelled.
 */
package my.setel.kyc.ui.component.scanner.face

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
import com.alsaria.zap.databinding.FragmentKycFaceScannerBinding
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import my.setel.kyc.ui.KycActivity
import my.setel.kyc.ui.base.KycBaseFragment

class KycFaceScannerFragment :
    KycBaseFragment(),
    Animator.AnimatorListener {

    override val viewModel: FaceScanViewModel by viewModels()

    private val binding by viewBinding(FragmentKycFaceScannerBinding::bind)

    private fun observeFlows() {
        // flowWithLifecycle pauses collection while the view is below STARTED, so binding is
        // touched only while the view exists.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each state sets both flags, so Default hides the button and the text together.
                binding.imageCapturePhoto.isVisible = it is KycFaceScanState.ShowCaptureButton
                binding.textSelfieCaptured.isVisible = it is KycFaceScanState.ShowTextMessage
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each emission is destructured as a pair, and only its first component is used.
        sharedViewModel.scanStepFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (scanStep, _) ->
                handleScanStep(scanStep)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        sharedViewModel.scanUpdateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (scanUpdate, _) ->
                handleScanUpdate(scanUpdate)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Resets the state to Default before attaching. If getScanPart returns null, no part is
     * attached and no lifecycle observer is added.
     */
    private fun attachScanView() {
        binding.scanView.invalidate()
        binding.scanView.requestLayout()
        viewModel.updateState(KycFaceScanState.Default)
        val scanPart = (requireActivity() as KycActivity).getScanPart()
        scanPart?.let {
            binding.scanView.attach(it)
            // Registering the scan view on the view lifecycle lets it follow the fragment view's
            // start, stop and destroy events.
            viewLifecycleOwner.lifecycle.addObserver(binding.scanView)
        }
    }

    private fun showProcessingStep(scanStep: IxrerexScanStep) {
        when (scanStep) {
            IxrerexScanStep.PROCESSING -> updateViewVisibility(loadingView = true)
            else -> Unit
        }
    }

    private fun handleCompletedStep(scanStep: IxrerexScanStep) {
        when (scanStep) {
            IxrerexScanStep.IMAGE_TAKEN -> viewModel.updateState(KycFaceScanState.ShowTextMessage)
            IxrerexScanStep.CONFIRMATION_VIEW -> {
                viewModel.updateState(KycFaceScanState.ShowCaptureButton)
                updateViewVisibility(scanView = true)
                navigationListener.showConfirmFace()
            }

            else -> Unit
        }
    }

    private fun isShutterReady(): Boolean = binding.scanView.isShutterEnabled()

    /**
     * SCAN_VIEW and CAN_FINISH are handled regardless of the shutter. Other steps depend on
     * isShutterReady.
     */
    private fun handleScanStep(scanStep: IxrerexScanStep) {
        when (scanStep) {
            IxrerexScanStep.SCAN_VIEW -> attachScanView()
            IxrerexScanStep.CAN_FINISH -> {
                updateViewVisibility(successView = true)
                binding.animation2.playAnimation()
            }

            else -> {
                // With the shutter enabled, IMAGE_TAKEN and CONFIRMATION_VIEW are acted on. With
                // it disabled, only PROCESSING has an effect, so IMAGE_TAKEN is ignored in that
                // case.
                if (isShutterReady()) {
                    handleCompletedStep(scanStep)
                } else {
                    showProcessingStep(scanStep)
                }
            }
        }
    }

    private fun handleScanUpdate(scanUpdate: IxrerexScanUpdate) {
        when (scanUpdate) {
            // Both updates lead to the same handling, and every other update is ignored.
            IxrerexScanUpdate.CAMERA_AVAILABLE,
            IxrerexScanUpdate.FALLBACK,
            -> onCameraReady()

            else -> Unit
        }
    }

    private fun setupListeners() {
        binding.imageCapturePhoto.setOnClickListener(
            object : DebouncedClickListener(800L) {
                // Clicks pass through DebouncedClickListener(800L) before the capture is tracked
                // and a picture is requested.
                override fun onDebouncedClick(view: View) {
                    sharedViewModel.trackManualSelfieCapture()
                    binding.scanView.takePicture()
                }
            }
        )
        binding.header.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Notified when the success animation finishes
        binding.animation2.addAnimatorListener(this)
    }

    /**
     * Every flag defaults to false, so each call shows only the panels it names and hides the
     * rest. A call with no arguments hides all three.
     */
    private fun updateViewVisibility(
        scanView: Boolean = false,
        loadingView: Boolean = false,
        successView: Boolean = false,
    ) {
        binding.containerScanView.isVisible = scanView
        binding.layoutLoading.isVisible = loadingView
        binding.layoutSuccess.isVisible = successView
    }

    private fun onCameraReady() {
        // The capture button appears only when the shutter is enabled. Otherwise the state falls
        // back to Default, but the scan panel is shown either way.
        if (binding.scanView.isShutterEnabled()) {
            viewModel.updateState(KycFaceScanState.ShowCaptureButton)
        } else {
            viewModel.updateState(KycFaceScanState.Default)
        }

        updateViewVisibility(scanView = true)
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Fires after animation2, started on CAN_FINISH, completes.
     */
    override fun onAnimationEnd(animation: Animator) {
        navigationListener.onScanCancelled()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentKycFaceScannerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back press is replaced by an exit dialog tagged "selfie".
        onBackPressed { showExitDialog("selfie") }
        observeFlows()
        setupListeners()
        // This runs after the collectors and listeners are in place.
        navigationListener.onCredentialSelected(
            credentialCategory = IxrerexCredentialCategory.FACE,
            credentialPart = IxrerexCredentialPart.FACE,
        )
    }

    companion object {
        fun newInstance(): KycFaceScannerFragment = KycFaceScannerFragment()
    }
}
