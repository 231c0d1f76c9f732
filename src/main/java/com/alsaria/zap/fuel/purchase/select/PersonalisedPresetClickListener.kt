/*
 * Opens the personalised preset bottom sheet for the fuelling source when the view is tapped, and
 * ignores repeat taps inside the debounce window. The title and description are read from string
 * resources at click time, and the sheet is shown in the fragment's child fragment manager without
 * a tag.
 */
package com.alsaria.zap.fuel.purchase.select

import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.ui.dialog.personalisedpreset.PersonalisedPresetBottomSheetDialogFragment
import com.alsaria.zap.ui.dialog.personalisedpreset.PresetSource
import app.ui.DebouncedClickListener

class PersonalisedPresetClickListener(
    debounceWindowMs: Long,
    private val fragment: PumpSelectFragment,
) : DebouncedClickListener(debounceWindowMs) {
    override fun onDebouncedClick(v: View) {
        PersonalisedPresetBottomSheetDialogFragment.newInstance(
            source = PresetSource.FUELLING,
            iconId = R.drawable.icon_5zap_gs_otf,
            title = fragment.getString(R.string.one_tap_bottom_sheet_title),
            description = fragment.getString(R.string.one_tap_bottom_sheet_description),
        ).show(fragment.childFragmentManager, null)
    }
}
