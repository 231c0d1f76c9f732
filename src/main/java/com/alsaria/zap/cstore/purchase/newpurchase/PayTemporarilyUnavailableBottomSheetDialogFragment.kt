/*
 * Shows a bottom sheet that always opens fully expanded and closes from either of its two buttons.
 * When the dialog is shown, its Material sheet container is set to the expanded state, and its
 * peek height is made equal to its own height. Both the "got it" button and the close icon dismiss
 * the sheet through debounced listeners. A caller can chain setOnDismissCallback after
 * newInstance, and onDismiss runs that callback before the base dismissal logic.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.DebouncedClickListener
import app.ui.binding.BottomSheetPayTemporarilyUnavailableBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.viewBinding

class PayTemporarilyUnavailableBottomSheetDialogFragment : BaseBottomSheetFragment() {
    companion object {
        fun newInstance(): PayTemporarilyUnavailableBottomSheetDialogFragment {
            return PayTemporarilyUnavailableBottomSheetDialogFragment()
        }

        /**
         * This assumes the dialog is a BottomSheetDialog, since the cast would throw otherwise; if
         * the design_bottom_sheet view is not found, nothing changes.
         */
        private fun expandBottomSheet(di: DialogInterface) {
            val sheetDialog = di as BottomSheetDialog
            sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Setting the peek height to the sheet's measured height makes the collapsed
                    // state show the whole sheet rather than part of it.
                    peekHeight = bottomSheet.height
                }
            }
        }
    }

    private val binding: BottomSheetPayTemporarilyUnavailableBinding by viewBinding(BottomSheetPayTemporarilyUnavailableBinding::bind)
    private var onDismissCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show listener is attached here and not in onCreateView so that it is in place before
        // the dialog is shown.
        dialog?.setOnShowListener(::expandBottomSheet)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching it to the container; the binding delegate binds
        // to this root later through bind.
        return BottomSheetPayTemporarilyUnavailableBinding.inflate(inflater, container, false).root
    }

    /**
     * The callback runs once on dismiss, which also follows a cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * It returns the same instance so the call can be chained; the callback is held only in this
     * field.
     */
    fun setOnDismissCallback(callback: () -> Unit): PayTemporarilyUnavailableBottomSheetDialogFragment {
        onDismissCallback = callback
        return this
    }

    private fun setupViews() {
        // Both listeners get an 800 ms interval, which is passed through to
        // DebouncedClickListener.
        binding.buttonGotIt.setOnClickListener(GotItClickListener(animationSafeInterval = 800L, fragment = this))
        binding.imageClose.setOnClickListener(CloseClickListener(animationSafeInterval = 800L, fragment = this))
    }

    /**
     * Its behaviour matches GotItClickListener, since both only dismiss the owning fragment.
     */
    class CloseClickListener(
        animationSafeInterval: Long,
        private val fragment: PayTemporarilyUnavailableBottomSheetDialogFragment,
    ) : DebouncedClickListener(animationSafeInterval) {
        override fun onDebouncedClick(view: View) {
            fragment.dismiss()
        }
    }

    class GotItClickListener(
        animationSafeInterval: Long,
        private val fragment: PayTemporarilyUnavailableBottomSheetDialogFragment,
    ) : DebouncedClickListener(animationSafeInterval) {
        override fun onDebouncedClick(view: View) {
            fragment.dismiss()
        }
    }
}
