/*
 * Shows the manual charge layout as a bottom sheet with no header; its action button only
 * dismisses the sheet.
 */
package com.alsaria.zap.fuel.receipt

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetManualChargeBinding

class ManualChargeBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * The binding is built from the base class's contentView, not from the view passed to
     * onViewCreated.
     */
    private val binding by viewBinding(BottomSheetManualChargeBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.bottom_sheet_manual_charge

    override val headerType: HeaderType
        get() = HeaderType.NONE

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnDebouncedClickListener(::dismissOnClick)
    }

    /**
     * The View argument is ignored; it is there so the method can be passed as a click-listener
     * reference.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance() = ManualChargeBottomSheetDialogFragment()
    }
}
