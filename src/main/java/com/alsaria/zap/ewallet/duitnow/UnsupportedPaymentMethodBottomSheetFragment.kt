/*
 * Shows a bottom sheet that closes only through its two buttons and hands the chosen action back
 * to the caller as a fragment result. onViewCreated wires up the buttons and defers sheet setup
 * until the dialog is shown. At that point configureBottomSheet blocks outside taps and hiding.
 * Each button dismisses the sheet and then posts an empty result under its own key, so the caller
 * needs a result listener for both keys.
 */
package com.alsaria.zap.ewallet.duitnow

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetUnsupportedPaymentMethodForDuitnowBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding

class UnsupportedPaymentMethodBottomSheetFragment :
  BaseBottomSheetDialogFragment() {

  private val binding by viewBinding(BottomSheetUnsupportedPaymentMethodForDuitnowBinding::bind) { contentView }

  override val contentLayoutId: Int = R.layout.bottom_sheet_unsupported_payment_method_for_duitnow

  override val headerType: HeaderType = HeaderType.NONE

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Configuration runs when the dialog is shown; if there is no dialog, nothing is configured.
    dialog?.setOnShowListener { di ->
      configureBottomSheet(di)
    }

    binding.buttonSwitchWallet.setOnDebouncedClickListener {
      dismiss()
      // The bundle is empty because the key alone tells the listener which button was pressed.
      setFragmentResult("switch_to_setel_wallet_action", bundleOf())
    }

    binding.buttonCancel.setOnDebouncedClickListener {
      dismiss()
      setFragmentResult("cancel_action", bundleOf())
    }
  }

  private fun configureBottomSheet(dialogInterface: DialogInterface) {
    // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws a
    // ClassCastException here.
    val bottomSheetDialog = dialogInterface as BottomSheetDialog
    bottomSheetDialog.setCanceledOnTouchOutside(false)
    // keep the sheet from being dismissed by an outside touch or by dragging it down
    val bottomSheet = bottomSheetDialog.findViewById<View?>(
      com.google.android.material.R.id.design_bottom_sheet
    )
    // If the sheet view is not found, the behavior's hideable setting stays as it was.
    bottomSheet?.let {
      val behavior = BottomSheetBehavior.from(it)
      behavior.isHideable = false
    }
  }
  companion object {
    fun newInstance(): UnsupportedPaymentMethodBottomSheetFragment {
      return UnsupportedPaymentMethodBottomSheetFragment()
    }
  }
}
