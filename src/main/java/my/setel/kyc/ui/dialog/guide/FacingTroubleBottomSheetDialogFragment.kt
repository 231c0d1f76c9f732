/*
 * Shows a bottom sheet with a close-button header whose one action button runs a caller-supplied
 * callback and then dismisses the sheet. The caller creates it with newInstance and attaches the
 * callback through the chainable setOnTakePhotoManually. The click handler is wired in
 * onViewCreated, once the content view exists.
 */
package my.setel.kyc.ui.dialog.guide

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetKycFacingTroubleBinding
import navigation.KycNavigationListener
import com.alsaria.zap.utils.setOnDebouncedClickListener

class FacingTroubleBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Binds the layout's views against contentView from the base class rather than against the
     * view passed to onViewCreated.
     */
    private val binding by viewBinding(BottomSheetKycFacingTroubleBinding::bind) { requireRootView() }
    private val kycNavigationListener by lazy { requireActivity() as KycNavigationListener }
    /**
     * Held only in memory, so a sheet that the system recreates from its default constructor has
     * no callback, and the button then just dismisses.
     */
    private var onTakePhotoManually: (() -> Unit)? = null

    private fun requireRootView(): View {
        return contentView
    }

    /**
     * Returns this same fragment, so the setter can be chained directly after newInstance.
     */
    fun setOnTakePhotoManually(onTakePhotoManually: (() -> Unit)): FacingTroubleBottomSheetDialogFragment {
        return apply {
            this.onTakePhotoManually = onTakePhotoManually
        }
    }

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    // Layout resource of the facing-trouble bottom sheet
    override val contentLayoutId: Int = R.layout.facing_trouble_bottom_sheet_dialog_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnDebouncedClickListener(onClick = ::onTakePhotoManuallyClicked)
    }

    private fun onTakePhotoManuallyClicked(view: View) {
        // With no callback set, the safe call skips it and the click only closes the sheet.
        onTakePhotoManually?.invoke()
        // The callback runs first, so it executes while the sheet is still attached.
        dismiss()
    }

    companion object {
        fun newInstance(): FacingTroubleBottomSheetDialogFragment =
            FacingTroubleBottomSheetDialogFragment()
    }
}
