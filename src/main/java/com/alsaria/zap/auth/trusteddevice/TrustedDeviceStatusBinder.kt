/*
 * Shows a trusted-device history item's status as a tinted, labelled badge on a TextView. bind
 * passes the view and item to applyStatus, which picks a background tint and a string resource for
 * each known status. Any other status clears both.
 */
package com.alsaria.zap.auth.trusteddevice

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.alsaria.zap.R
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum

/**
 * This is the only public entry point. Each call sets both the tint and the text, so binding the
 * same view to another item overwrites whatever the previous item left.
 */
fun bind(view: TextView, item: ItemTrustedDeviceHistory) {
    applyStatus(view, item)
}

private fun applyStatus(textView: TextView, item: ItemTrustedDeviceHistory) {
    // PENDING and TIMEOUT share the info tint and differ only in text. Any other status, including
    // null, clears the tint and text.
    when (item.status) {
        StatusEnum.PENDING -> {
            ViewCompat.setBackgroundTintList(
                textView,
                ContextCompat.getColorStateList(textView.context, R.color.color_status_info)
            )
            textView.text = textView.context.getText(R.string.text_status_pending)
        }
        StatusEnum.TIMEOUT -> {
            ViewCompat.setBackgroundTintList(
                textView,
                ContextCompat.getColorStateList(textView.context, R.color.color_status_info)
            )
            textView.text = textView.context.getText(R.string.status_timeout)
        }
        // APPROVED uses the primary tint and DECLINED uses the alert tint. Every branch sets the
        // tint before the text.
        StatusEnum.APPROVED -> {
            ViewCompat.setBackgroundTintList(
                textView,
                ContextCompat.getColorStateList(textView.context, R.color.color_status_primary)
            )
            textView.text = textView.context.getText(R.string.status_approved)
        }
        StatusEnum.DECLINED -> {
            ViewCompat.setBackgroundTintList(
                textView,
                ContextCompat.getColorStateList(textView.context, R.color.color_alert)
            )
            textView.text = textView.context.getText(R.string.status_declined)
        }
        else -> {
            // Passing null removes any tint left by an earlier bind.
            ViewCompat.setBackgroundTintList(textView, null)
            textView.text = null
        }
    }
}
