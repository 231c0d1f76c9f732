/*
 * A debounced click builds a details bottom sheet from the captured MesraDetails and shows it in
 * the fragment's child fragment manager, with no tag.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.DebouncedClickListener

class MesraDetailsClickListener(
    interval: Long,
    private val details: MesraDetails,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        MesraDetailsBottomSheetDialogFragment.newInstance(details)
            .show(fragment.childFragmentManager, null)
    }
}
