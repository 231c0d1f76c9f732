/*
 * Shows a dismiss-only bottom sheet whose close and OK buttons both just close it. The layout is
 * inflated in onCreateView, and the binding delegate later binds to that same root. A show
 * listener registered in onViewCreated fully expands the sheet once the dialog appears.
 */
package com.alsaria.zap.drive.addvehicle

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.DebouncedClickListener
import databinding.BottomSheetEngineCapacitySampleBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.viewBinding

class EngineCapacitySampleBottomSheetDialogFragment : BaseBottomSheetFragment() {

    companion object {
        fun newInstance() = EngineCapacitySampleBottomSheetDialogFragment()
    }

    /**
     * Bound from the view returned by onCreateView, so it is usable only from onViewCreated
     * onward.
     */
    private val binding by viewBinding(BottomSheetEngineCapacitySampleBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetEngineCapacitySampleBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set before the dialog is shown. It runs once the sheet has been laid
        // out, so sheet.height is a measured value.
        dialog?.setOnShowListener { configureBottomSheet(it) }

        // Both buttons pass 800L to DebouncedClickListener, and both end in dismiss().
        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                dismiss()
            }
        })
        binding.buttonOk.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                dismiss()
            }
        })
    }

    // Shows the sheet fully expanded with its whole height as peek height
    private fun configureBottomSheet(di: DialogInterface) {
        val bottomSheet =
            (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // If the sheet view is not found, the behaviour is left unchanged.
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With the peek height equal to the full height, the collapsed state still shows the
            // whole sheet.
            behavior.peekHeight = sheet.height
        }
    }
}
