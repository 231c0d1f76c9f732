/*
 * When invoked, builds log text naming the primary key that had no identifier and the default
 * value returned.
 */
package bo.app

internal class MissingSecondaryKeyMessage(private val primaryKey: String, private val defaultValue: Any?) :
    Function0<String> {
    override fun invoke(): String =
        "Primary key '$primaryKey' had no identifier. " +
            "No secondary key to read resource value. " +
            "Returning default value: '$defaultValue'"
}
