/*
 * Shows a bottom sheet warning whose description comes from a string resource id passed as a
 * navigation argument. onCreateView only inflates the layout, and onViewCreated then fills in the
 * text and wires both buttons to dismiss the sheet.
 */
package com.alsaria.zap.parking.onstreet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetParkingProcessingPaymentWarningBinding
import app.ui.DebouncedClickListener

class ParkingPaymentProcessingWarningBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Bound from the existing view with the generated bind function, so it may only be read once
     * onCreateView has returned the root.
     */
    private val binding: BottomSheetParkingProcessingPaymentWarningBinding by viewBinding(BottomSheetParkingProcessingPaymentWarningBinding::bind)
    private val navArgs: ParkingPaymentProcessingWarningBottomSheetFragmentArgs by navArgs()

    /**
     * Lazy, so the argument is read on first use in onViewCreated rather than when the fragment is
     * constructed.
     */
    private val descriptionResId: Int by lazy { navArgs.descriptionResId }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        BottomSheetParkingProcessingPaymentWarningBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString resolves the id to text; an id that matches no string resource throws
        // Resources.NotFoundException here.
        binding.textDescription.setText(getString(descriptionResId))
        // Both buttons only close the sheet; clicks are debounced by 800 ms
        binding.buttonGotIt.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                dismiss()
            }
        })
        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                dismiss()
            }
        })
    }
}
