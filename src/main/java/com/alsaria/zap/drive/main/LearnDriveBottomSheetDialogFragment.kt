/*
 * Shows a bottom sheet that opens fully expanded and closes through a debounced close button.
 * onViewCreated registers a show listener and the click handler. When the dialog appears,
 * expandBottomSheet finds the Material sheet container, sets it to expanded and gives it a peek
 * height equal to its own height.
 */
package com.alsaria.zap.drive.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetLearnDriveBinding
import app.ui.DebouncedClickListener

class LearnDriveBottomSheetDialogFragment : BaseBottomSheetFragment() {
    private val binding: BottomSheetLearnDriveBinding by viewBinding(BottomSheetLearnDriveBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding property is built with BottomSheetLearnDriveBinding::bind, which binds an
        // existing view such as the root returned here.
        return BottomSheetLearnDriveBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the dialog is shown, so expansion runs when the dialog appears.
        dialog?.setOnShowListener { expandBottomSheet(it) }
        // Passes 800 as the debounce duration, so repeated taps within it do not call dismiss
        // again.
        binding.buttonClose.setOnClickListener(DismissClickListener(800, this))
    }

    class DismissClickListener(
        duration: Long,
        private val fragment: LearnDriveBottomSheetDialogFragment,
    ) : DebouncedClickListener(duration) {
        override fun onDebouncedClick(view: View) {
            fragment.dismiss()
        }
    }

    companion object {
        fun newInstance(): LearnDriveBottomSheetDialogFragment {
            return LearnDriveBottomSheetDialogFragment()
        }

        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // A peek height equal to the full height makes the collapsed state show
                        // the whole sheet, so it never settles at a partial height.
                        peekHeight = it.height
                    }
                }
        }
    }
}
