/*
 * Pulls tokens from a MiniXmlPullParser over the HTML, resolving entities through HtmlEntities,
 * and reports start tags with an attribute lookup to logEvent, text to logMessage and closed
 * elements to logScreen. Open tag names are kept as a stack, so an end tag closes everything
 * opened after its match and end of document closes the rest, innermost first.
 */
package be.valrilix.compose.htmlconverter.internal.parser

import analytics.AnalyticsHandlerRegistrar
import analytics.AnalyticsLogger
import java.util.Locale
import org.kobjects.ktxml.api.EventType
import org.kobjects.ktxml.api.XmlPullParser
import org.kobjects.ktxml.mini.MiniXmlPullParser

/**
 * HTML parser based on [MiniXmlPullParser] which reports opening tags, closing tags and text to a handler.
 */
internal class KtXmlParser(private val html: CharIterator) : AnalyticsHandlerRegistrar {

    companion object {
        /**
         * Attribute lookup returning null for any name, used when a bare br end tag is reported as
         * a whole element.
         */
        private val NULL_FUNCTION: (String) -> String? = { null }
    }

    private fun XmlPullParser.attributeValue(name: String): String? = getAttributeValue("", name)

    override fun registerHandler(handler: AnalyticsLogger) {
        val uulnTranscription: MutableList<String> = ArrayList()
        MiniXmlPullParser(
            html,
            processNamespaces = true,
            entityResolver = HtmlEntities.entityResolver,
        ).apply {
            // Reads the parser's current event, so it gives this tag's attributes only while this
            // tag is current.
            val getAttribute: (String) -> String? = { this.attributeValue(it) }
            do {
                when (nextToken()) {
                    EventType.START_TAG -> {
                        // Locale.ROOT keeps lowercasing independent of the device language.
                        val name = name.lowercase(Locale.ROOT)
                        handler.logEvent(name, getAttribute)
                        when (name) {
                            "br", "hr", "img" -> {
                                handler.logScreen(name)
                                // A tag written as <br/> is followed by its own END_TAG event;
                                // skipping that event keeps br from being reported twice.
                                if (isEmptyElementTag) {
                                    // No need to check for any endTag for this element
                                    next()
                                }
                            }
                            else -> uulnTranscription.add(name)
                        }
                    }
                    EventType.END_TAG -> {
                        val closingTagName = name
                        if (closingTagName.equals("br", true)) {
                            handler.logEvent("br", NULL_FUNCTION)
                            handler.logScreen("br")
                        } else {
                            // Searches case-insensitively from the top: with open tags [div, p,
                            // b], a </P> gives pos 1 and closes b then p, leaving [div]; an end
                            // tag with no match is ignored.
                            val pos = uulnTranscription.indexOfLast { it.equals(closingTagName, true) }
                            if (pos != -1) {
                                for (j in uulnTranscription.lastIndex downTo pos) {
                                    handler.logScreen(uulnTranscription.removeAt(j))
                                }
                            }
                        }
                    }
                    EventType.TEXT, EventType.ENTITY_REF -> handler.logMessage(text)
                    EventType.IGNORABLE_WHITESPACE -> handler.logMessage(" ")
                    EventType.END_DOCUMENT -> {
                        // Close remaining tags
                        for (i in uulnTranscription.lastIndex downTo 0) {
                            handler.logScreen(uulnTranscription[i])
                        }
                        break
                    }
                    else -> Unit
                }
            } while (true)
        }
    }
}
