/*
 * Drives the rating slider. The first touch tints the bar and swaps the prompt for the value label
 * and submit button. Every progress change then ticks haptically, shows the number and stores it
 * in the view model. Stopping the touch does nothing, so the rating is already saved before the
 * user lets go.
 */
package com.alsaria.zap.cstore.purchase

import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentFuelInvoiceTicketBinding

class RatingSeekBarListener internal constructor(
    private val binding: FragmentFuelInvoiceTicketBinding,
    private val fragment: StorePurchaseSuccessFragment,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is not checked, so progress set from code also ticks and overwrites the rating.
        seekBar!!.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        binding.textRatingValue.text = progress.toString()
        fragment.vm.setRating(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        binding.slider.progressTintList = ContextCompat.getColor(fragment.requireContext(), R.color.primary).let {
            ColorStateList.valueOf(it)
        }
        binding.textSlideToRate.isVisible = false
        binding.textRatingValue.isVisible = true
        binding.buttonSubmitRating.isVisible = true
        // Storing progress on touch start records a value, for example 0 on an untouched slider,
        // even when the touch never changes it.
        fragment.vm.setRating(seekBar!!.progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
