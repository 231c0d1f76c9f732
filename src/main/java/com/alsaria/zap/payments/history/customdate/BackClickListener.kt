/*
 * Posts an empty "back_action" result and then dismisses the sheet, so a listener can tell going
 * back apart from closing.
 */
package com.alsaria.zap.payments.history.customdate

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.DebouncedClickListener

class BackClickListener(
    delay: Long,
    private val fragment: CustomDateBottomSheetDialogFragment
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        fragment.setFragmentResult("back_action", bundleOf())
        fragment.dismiss()
    }
}
