/*
 * Runs the ID-scan guide screen. System back and the header arrow both open the exit dialog with
 * the same screen key. Continue hands off to the selfie guide through the base class's
 * navigationListener, and a link in the second bullet opens the privacy policy.
 */
package my.setel.kyc.ui.component.scanner.guide.id

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentKycScanIdGuideBinding
import app.ui.HtmlTextUtils
import app.viewmodel.errors.ErrorViewModel

@AndroidEntryPoint
class KycScanIdGuideFragment : ScanIdGuideFragmentBase() {

    companion object {

        fun newInstance(): KycScanIdGuideFragment = KycScanIdGuideFragment()
    }

    private val binding: FragmentKycScanIdGuideBinding by viewBinding(FragmentKycScanIdGuideBinding::bind)

    /**
     * This is a plain fragment-scoped ErrorViewModel that fills the base class's abstract
     * property.
     */
    override val viewModel: ErrorViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here because the fragment manager adds the
        // returned root itself.
        return FragmentKycScanIdGuideBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed(::handleBackPressed)
        bindListeners()
    }

    private fun bindListeners() {
        with(binding) {
            header.setNavigationOnClickListener(::onBackClicked)
            // The debounce keeps a quick double tap from calling showSelfieGuide twice.
            submitButton.setOnDebouncedClickListener(onClick = ::onContinueClicked)
            // The bullet string takes a link key as its format argument, and a tap on that link
            // calls openPrivacyPolicy.
            HtmlTextUtils.setClickableLinks(labelTwo, getString(R.string.kyc_scan_document_intro_bullet_point_2, "LINK_SETEL_PRIVACY"), ::openPrivacyPolicy)
        }
    }

    private fun handleBackPressed(onBackPressed: OnBackPressedCallback) {
        showExitDialog("scan_document_intro")
    }

    private fun onBackClicked(view: View) {
        showExitDialog("scan_document_intro")
    }

    private fun onContinueClicked(view: View) {
        navigationListener.showSelfieGuide()
    }

    private fun openPrivacyPolicy(link: String) {
        // The policy page is a fixed address opened in a custom tab. requireActivity throws if the
        // fragment is detached.
        CustomTabsHelper.openUrl(requireActivity(), "https://www.kycapp.example/privacy")
    }
}
