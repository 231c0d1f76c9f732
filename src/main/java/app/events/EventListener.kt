/*
 * Callback interface through which implementers receive Event values.
 */
package app.events

interface EventListener {
    fun onEvent(event: Event)
}
