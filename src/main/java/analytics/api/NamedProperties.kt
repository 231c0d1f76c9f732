/*
 * Contract for something with a name, nullable-valued properties and an enabled flag.
 */
package analytics.api

interface NamedProperties {
    val name: String
    val properties: Map<String, Any?>
    val isEnabled: Boolean
    }
