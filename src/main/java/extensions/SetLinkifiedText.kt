/*
 * Turns plain text into TextView content whose web links report taps to a callback: Linkify marks
 * the URLs, then each URLSpan is swapped for a click span over the same range with the same flags.
 */
package extensions

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import com.alsaria.zap.utils.CustomClickURLSpan

/**
 * Shows [text] with its web links made clickable; a tapped link is handed to [onLinkClick]
 * instead of being opened by the system.
 */
fun TextView.setLinkifiedText(text: String?, onLinkClick: (String) -> Unit) {
    // A null text becomes empty, which shows no text and no links.
    val spannable = SpannableString(text.orEmpty())
    LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val clickable = CustomClickURLSpan(span.url).apply {
            listener = object : CustomClickURLSpan.UrlClickListener {
                override fun onUrlClick(url: String) = onLinkClick(url)
            }
        }
        // Start, end and flags are read before the span is removed, since a removed span no longer
        // has a position.
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(clickable, start, end, flags)
    }
    this.text = spannable
    // LinkMovementMethod makes the spans receive taps; without it the links would not respond.
    movementMethod = LinkMovementMethod.getInstance()
}
