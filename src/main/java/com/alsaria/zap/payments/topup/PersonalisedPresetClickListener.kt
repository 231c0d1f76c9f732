/*
 * Debounced click handler that opens the personalised-preset bottom sheet with the TOPUP source, a
 * diamond icon, and a title and description read from the fragment's string resources.
 */
package com.alsaria.zap.payments.topup

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.ui.dialog.personalisedpreset.PersonalisedPresetBottomSheetDialogFragment
import com.alsaria.zap.ui.dialog.personalisedpreset.PresetSource

class PersonalisedPresetClickListener(
    interval: Long,
    private val fragment: TopupSelectAmountFragment
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        // The sheet is shown through the fragment's child fragment manager with no tag, so it
        // belongs to this fragment rather than the activity.
        PersonalisedPresetBottomSheetDialogFragment
            .newInstance(
                source = PresetSource.TOPUP,
                iconId = R.drawable.ic_personalised_preset_diamond,
                title = fragment.getString(R.string.personalised_preset_text_title),
                description = fragment.getString(R.string.personalised_preset_text_description)
            )
            .show(fragment.childFragmentManager, null)
    }
}
