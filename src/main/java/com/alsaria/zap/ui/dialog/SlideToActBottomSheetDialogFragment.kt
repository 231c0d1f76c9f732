/*
 * Shows a bottom sheet with two texts and a slide-to-confirm control, and reports a completed
 * slide as a fragment result under the key "slide_action". newInstance stores the three strings as
 * arguments, and onViewCreated copies them into the views and wires up the slider. The sheet
 * closes only through its icon or by finishing the slide, and only a finished slide sends a
 * result.
 */
package com.alsaria.zap.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetSlideToActDialogBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.ncorti.slidetoact.SlideToActView
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding

class SlideToActBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetSlideToActDialogBinding::bind)

    private var title: String by argument()

    private var message: String by argument()

    private var sliderText: String by argument()

    companion object {
        fun newInstance(
            title: String,
            message: String,
            sliderText: String,
        ) = SlideToActBottomSheetDialogFragment().apply {
            this.title = title
            this.message = message
            this.sliderText = sliderText
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.slide_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Not cancelable, so back presses and taps outside the sheet don't dismiss it. The
            // icon and a completed slide are the only ways to close it.
            this@SlideToActBottomSheetDialogFragment.isCancelable = false

            icon.setOnClickListener { dismiss() }
            subtitleText.text = title
            titleText.text = message
            slider.text = sliderText
            slider.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // The bundle is empty because the key alone signals that the slide finished.
                    // Closing through the icon sends no result, so in that case a listener on this
                    // key receives nothing.
                    setFragmentResult("slide_action", bundleOf())
                    dismiss()
                }
            }

        }
    }
}
