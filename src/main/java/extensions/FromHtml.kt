package extensions

import android.text.Spanned
import app.ui.HtmlTextUtils

/** This string read as HTML, in the legacy mode that HtmlTextUtils uses. */
fun String.fromHtml(): Spanned = HtmlTextUtils.fromHtml(this)
