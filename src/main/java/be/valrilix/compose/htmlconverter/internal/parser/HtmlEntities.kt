package be.valrilix.compose.htmlconverter.internal.parser

import android.text.Html

/**
 * Resolves the HTML named character references (`&nbsp;`, `&eacute;`, ...) that an XML parser
 * doesn't know; an unknown name resolves to null.
 */
internal object HtmlEntities {
    val entityResolver: (String) -> String? = { name ->
        val entity = "&$name;"
        Html.fromHtml(entity, Html.FROM_HTML_MODE_LEGACY).toString().takeIf { it != entity }
    }
}
