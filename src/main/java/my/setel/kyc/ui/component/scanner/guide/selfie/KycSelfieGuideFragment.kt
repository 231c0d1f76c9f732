/*
 * Shows the guide screen before selfie verification and routes the user onward once the backend
 * answers. The view model's subscription is open only while the fragment is resumed. The main
 * button starts a refresh. Each emission of resultFlow or retryFlow first clears the loading
 * state. A result is then dispatched by vendor to a navigationListener step, while a retry opens
 * the high-traffic screen. Results posted by other fragments open the intro page, the FAQ page or
 * a wallet link.
 */
package my.setel.kyc.ui.component.scanner.guide.selfie

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentKycSelfieGuideBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.verifications.SubscribeVerificationResponseDto
import my.setel.kyc.ui.dialog.hightraffic.KycHighTrafficBottomSheetDialogFragment
import app.ui.DebouncedClickListener
import app.ui.isPackageInstalled
import app.ui.openPlayStore
import app.ui.showSnackbar
import com.alsaria.zap.utils.setOnDebouncedClickListener

class KycSelfieGuideFragment : SelfieGuideFragmentBase() {

    private val binding by viewBinding(FragmentKycSelfieGuideBinding::bind)
    override val viewModel: SelfieVerificationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentKycSelfieGuideBinding.inflate(inflater, container, false).root

    /**
     * Unsubscribing before super.onPause means no verification updates are received while the
     * screen is in the background.
     */
    override fun onPause() {
        viewModel.unsubscribe()
        super.onPause()
    }

    override fun onResume() {
        viewModel.subscribe()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go through the exit dialog instead of popping the screen directly.
        onBackPressed {
            showExitDialog("selfie_intro")
        }
        setFragmentResultListener("REQUEST_KEY_NAVIGATE_TO_INTRO_PAGE") { _, _ ->
            navigationListener.showIntro()
        }
        setFragmentResultListener("REQUEST_KEY_NAVIGATE_TO_FAQ_PAGE") { _, _ ->
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.example/article/kyc-verification-faq"
            )
        }
        setFragmentResultListener("REQUEST_KEY_NAVIGATE_TO_TOUCH_N_GO") { _, bundle ->
            // Falls back to the FAQ page when no Touch 'n Go link was passed
            val url = if (!bundle.getString("REQUEST_KEY_NAVIGATE_TO_TOUCH_N_GO_BUNDLE").isNullOrEmpty()) {
                bundle.getString("REQUEST_KEY_NAVIGATE_TO_TOUCH_N_GO_BUNDLE")
            } else {
                "https://help.example/article/kyc-verification-faq"
            }
            // Any failure here is logged and shown as a generic error snackbar instead of
            // crashing, for example when startActivity finds no app that can handle the intent.
            try {
                // Links containing the wallet marker go straight to the wallet app's package. If
                // that app is not installed, its store listing opens instead.
                if (url?.contains("tngdwallet") == true) {
                    if (requireActivity().isPackageInstalled("my.com.tngdigital.ewallet")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.setPackage("my.com.tngdigital.ewallet")
                        startActivity(intent)
                    } else {
                        requireContext().openPlayStore("my.com.tngdigital.ewallet")
                    }
                } else {
                    // Any other link, including the FAQ fallback, opens in whatever app handles
                    // ACTION_VIEW for it.
                    val intent = Intent(Intent.ACTION_VIEW, url?.let { Uri.parse(it) })
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
                requireActivity().showSnackbar(getString(R.string.error_generic_message), SnackbarType.ERROR)
            }
        }

        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Collection runs only while the view lifecycle is at least STARTED, and it is cancelled
        // together with the view's scope.
        viewModel.resultFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            hideLoading()
            dismissHighTraffic()

            handleVerificationResponse(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.retryFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            hideLoading()
            navigationListener.showHighTraffic()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleVerificationResponse(response: SubscribeVerificationResponseDto) {
        // Checks run in order and the first match wins. A response that matches none of the three
        // vendors is ignored, so the screen stays put with loading already cleared. Each branch
        // stores the response in sharedViewModel before navigating, so the next step can read it.
        when {
            response.isIxrerexVendor() -> {
                sharedViewModel.updateVerificationResponse(response)
                navigationListener.requestIxrerexPermissions()
            }

            response.isIxsafenVendor() -> {
                sharedViewModel.updateVerificationResponse(response)
                navigationListener.requestCameraPermission()
            }

            response.isSystemVendor() -> {
                sharedViewModel.updateVerificationResponse(response)
                navigationListener.onOtherInfoRequested()
            }
        }
    }

    private fun setupListeners(): FragmentKycSelfieGuideBinding = binding.apply {
        headerView.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        included.content.setNavigationOnClickListener { included.root.isGone = true }
        // Clicks are debounced by 800 ms. The click hides the help banner and opens this app's
        // system details page, where permissions can be changed.
        included.buttonEnableCamera.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                binding.included.root.isGone = true
                val uri = Uri.parse("package:${requireContext().packageName}")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        })
        // The spinner started here is stopped only by hideLoading, which runs when resultFlow or
        // retryFlow emits.
        button.setOnDebouncedClickListener {
            button.startLoading()
            viewModel.refreshVerification()
        }
    }

    private fun dismissHighTraffic() {
        // The dialog is looked up in the activity's fragment manager by its canonical class name.
        // It is dismissed only if it is currently visible; if it is missing or of another type,
        // nothing happens.
        val fragment = requireActivity().supportFragmentManager
            .findFragmentByTag(KycHighTrafficBottomSheetDialogFragment::class.java.canonicalName)
        (fragment as? KycHighTrafficBottomSheetDialogFragment)?.takeIf { it.isVisible }?.dismiss()
    }

    private fun hideLoading() {
        viewModel.setLoadingState(false)
        binding.button.stopLoading()
    }

    /**
     * Only the view model's loading state changes here; the button spinner is not touched.
     */
    fun setLoading(visible: Boolean) {
        viewModel.setLoadingState(visible)
    }

    fun showHelpBanner() {
        // Reveals the help banner that the banner's navigation icon and the enable-camera button
        // hide.
        binding.included.root.isGone = false
    }

    companion object {
        fun newInstance(): KycSelfieGuideFragment = KycSelfieGuideFragment()
    }
}
