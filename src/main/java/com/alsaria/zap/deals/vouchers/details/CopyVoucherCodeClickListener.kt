/*
 * Copies the voucher code shown in the fragment's textVoucherCode view to the system clipboard
 * under the label "Voucher code". It then shows a success snackbar on the fragment's activity.
 */
package com.alsaria.zap.deals.vouchers.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

class CopyVoucherCodeClickListener(interval: Long, private val fragment: VoucherDetailsFragment) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click is handled.
        val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Voucher code", fragment.binding.textVoucherCode.text))

        fragment.requireActivity().showSnackbar(fragment.getString(R.string.text_voucher_code_copied_to_clipboard), SnackbarType.SUCCESS)
    }
}
