/*
 * Declares the single hook through which an AnalyticsLogger is handed over.
 */
package analytics

interface AnalyticsHandlerRegistrar {
    fun registerHandler(handler: AnalyticsLogger)
}
