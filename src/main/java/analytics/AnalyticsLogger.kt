/*
 * Declares logging of plain messages, named events with a string-mapping factory, and screen
 * names.
 */
package analytics

interface AnalyticsLogger {
    fun logMessage(message: String)
    fun logEvent(
        eventName: String,
        factory: (String) -> String?,
    )

    fun logScreen(screenName: String)
}
