/*
 * Debounced click handler that closes the level-up sheet with a plain dismiss, unlike the cancel
 * handler, which tolerates state loss.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.view.View
import app.ui.DebouncedClickListener

class CloseClickListener(
    debounceTime: Long,
    private val fragment: MyCircleLevelUpBottomSheetDialogFragment
) : DebouncedClickListener(debounceTime) {
    public override fun onDebouncedClick(v: View) {
        fragment.dismiss()
    }
}
