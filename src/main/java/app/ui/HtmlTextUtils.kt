/*
 * Turns HTML into styled text and routes a TextView's link taps to app code: each URLSpan is
 * swapped for a CustomClickURLSpan with the same href.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.alsaria.zap.utils.CustomClickURLSpan

object HtmlTextUtils {

    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Shows [html] in [textView] with each link's tap handed to [onLinkClick] with the link's href,
     * instead of being opened by the system.
     */
    fun setClickableLinks(textView: TextView, html: String, onLinkClick: (String) -> Unit) {
        val text = SpannableStringBuilder(fromHtml(html))
        // getSpans returns an array, so adding and removing spans inside the loop does not change
        // what is iterated.
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val clickable = CustomClickURLSpan(span.url).apply {
                listener = object : CustomClickURLSpan.UrlClickListener {
                    override fun onUrlClick(url: String) = onLinkClick(url)
                }
            }
            // Copying the old span's start, end and flags keeps the new span on exactly the same
            // link text.
            text.setSpan(clickable, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
            text.removeSpan(span)
        }
        textView.text = text
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
