/*
 * Shows the confirmation step after a face scan, with a list of face tips and the scan parts
 * rendered for review. On view creation it registers a back handler, wires the header and the two
 * buttons, fills the tip list, and then asks the hosting KycActivity for a scan part to attach.
 * Confirming calls confirm() on the handler and pops the fragment. The header, the close button
 * and system back all go through the back dispatcher to the registered callback, which calls
 * retake() before popping. Because the handler is created with the fragment, its attached parts
 * last as long as this instance.
 */
package my.setel.kyc.ui.dialog.confirmface

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixrerex.sdk.handler.IxrerexConfirmationHandler
import com.ixrerex.sdk.views.IxrerexConfirmationView
import com.alsaria.zap.R
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentKycConfirmFaceBinding
import my.setel.kyc.ui.KycActivity
import my.setel.kyc.ui.dialog.guide.adapter.ScanGuideAdapter
import app.viewmodel.errors.ErrorViewModel
import com.alsaria.zap.utils.setOnDebouncedClickListener

class KycConfirmFaceFragment : ConfirmFaceDialogBase() {

    // region Companion
    companion object {

        // region Public Methods
        fun newInstance(): KycConfirmFaceFragment {
            return KycConfirmFaceFragment()
        }
        // endregion

    }

    // endregion

    // region Properties
    private val binding by viewBinding(FragmentKycConfirmFaceBinding::bind)
    override val viewModel: ErrorViewModel by viewModels()
    /**
     * One handler per fragment instance; both confirm() and retake() act on whatever was attached
     * to it in attachIxrerexParts.
     */
    private var confirmationHandler = IxrerexConfirmationHandler()
    private val scanGuideAdapter = ScanGuideAdapter()
    // endregion

    // region Override Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentKycConfirmFaceBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling retake() before popping means leaving this screen in any way other than
        // confirming is treated as a retake.
        onBackPressed {
            confirmationHandler.retake()
            parentFragmentManager.popBackStack()
        }
        setupViews()
        // This runs after setupViews and needs the view, since it adds views to contentFrame. The
        // host must be a KycActivity or the cast throws. If getScanPart returns null, nothing is
        // attached and the frame stays empty, while the buttons still work.
        attachIxrerexParts()
    }

    // endregion

    // region Event Handlers
    private fun onBackClicked(view: View) {
        // This goes through the dispatcher instead of popping directly, so the onBackPressed
        // callback runs and retake() is called.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // confirm() runs before the pop, while the fragment is still attached and the handler
        // still holds its parts.
        confirmationHandler.confirm()
        parentFragmentManager.popBackStack()
    }
    // endregion

    // region Private Methods
    private fun attachIxrerexParts() {
        (requireActivity() as KycActivity)
            .getScanPart()
            ?.let { scanPart ->
                confirmationHandler.attach(scanPart)
                // Each part gets its own IxrerexConfirmationView, rendered before it is added, so
                // the frame holds one view per part in the order of parts.
                confirmationHandler
                    .parts
                    .forEach { part ->
                        val partView = IxrerexConfirmationView(requireContext())
                        confirmationHandler.renderPart(part, partView)
                        // Parts are added in the order the handler lists them, so two parts give
                        // two stacked views in that order.
                        binding.contentFrame.addView(partView)
                    }
            }
    }

    private fun setupViews() {
        setupGuideList()

        binding.headerView.setNavigationOnClickListener(::onBackClicked)
        // Close uses the same back path as the header, so it also triggers retake(). Only the two
        // buttons are debounced, not the header.
        binding.secondaryButton.setOnDebouncedClickListener(onClick = ::onCloseClicked)
        binding.primaryButton.setOnDebouncedClickListener(onClick = ::onConfirmClicked)
    }

    private fun setupGuideList() {
        binding.itemList.adapter = scanGuideAdapter
        // The whole string array is submitted at once, one row per tip, in resource order.
        val tips = resources.getStringArray(R.array.verify_guide_item_face).toList()
        scanGuideAdapter.submitList(tips)
    }
    // endregion
}
