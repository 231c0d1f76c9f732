package be.valrilix.compose.htmlconverter.internal.parser

import analytics.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KtXmlParserTest {
    private fun parse(html: String): List<String> {
        val events = mutableListOf<String>()
        KtXmlParser(html.iterator()).registerHandler(object : AnalyticsLogger {
            override fun logMessage(message: String) {
                events += "text:$message"
            }

            override fun logEvent(eventName: String, factory: (String) -> String?) {
                events += "open:$eventName" + (factory("href")?.let { "@$it" } ?: "")
            }

            override fun logScreen(screenName: String) {
                events += "close:$screenName"
            }
        })
        return events
    }

    @Test
    fun tagsAreLowercasedAndVoidTagsCloseAtOnce() {
        assertEquals(
            listOf("open:a@x", "text:go", "open:br", "close:br", "close:a"),
            parse("<A href=\"x\">go<br/></A>"),
        )
    }

    @Test
    fun htmlEntitiesResolve() {
        assertEquals(listOf("open:p", "text:caf", "text:é", "close:p"), parse("<p>caf&eacute;</p>"))
    }
}
