package extensions

import android.widget.TextView
import app.ui.HtmlTextUtils

/** Shows [html] with its links clickable; a tapped link's href goes to [onLinkClick]. */
fun TextView.setClickableHtml(html: String, onLinkClick: (String) -> Unit) =
    HtmlTextUtils.setClickableLinks(this, html, onLinkClick)
