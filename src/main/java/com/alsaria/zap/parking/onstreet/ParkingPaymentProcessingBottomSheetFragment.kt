/*
 * Shows a payment-processing bottom sheet with a looping animation and a chat button that opens a
 * help mini app. The isCancel navigation argument decides whether the sheet can be dismissed and
 * whether a drag handle is drawn. Every dismissal reports back to the caller through a fragment
 * result.
 */
package com.alsaria.zap.parking.onstreet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetParkingProcessingPaymentBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import app.navigation.NavigationListener
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class ParkingPaymentProcessingBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Binds against the content view supplied by the base class, not the fragment's root view.
     */
    private val binding by viewBinding(BottomSheetParkingProcessingPaymentBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.bottom_sheet_parking_processing_payment

    override val headerType: HeaderType = HeaderType.NONE

    private val args by navArgs<ParkingPaymentProcessingBottomSheetFragmentArgs>()

    /**
     * Lazy, so the arguments are read on first use in onViewCreated, when the fragment already has
     * them.
     */
    private val cancelable: Boolean by lazy { args.isCancel }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                super.onBackPressed()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Sent on any dismissal, whether by the user or by code. The bundle is empty, so listeners
        // can only react to the key itself.
        setFragmentResult("request_key_dismiss_dialog", Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            animation.playAnimation()

            // Controls whether back presses and taps outside the sheet can close it. With isCancel
            // false, only code can dismiss it.
            isCancelable = cancelable
            // The drag handle is shown only when the sheet can actually be dismissed.
            setupHeaderType(if (cancelable) HeaderType.DRAG_HANDLE else HeaderType.NONE)
            buttonChat.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        (requireActivity() as NavigationListener).openMiniApp(
                            miniAppArgument = MiniAppArgument(
                                "https://help.example/login?utm_medium=mini",
                                getString(R.string.parking_loading_contact),
                            ),
                        )
                    }
                },
            )
        }
    }

    companion object
}
