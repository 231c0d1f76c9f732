/*
 * When invoked, builds log text naming the integer attribute that failed.
 */
package bo.app

internal class IntegerAttributeErrorMessage(private val attributeKey: String) : Function0<String> {
    override fun invoke(): String = "Failed to set custom integer attribute $attributeKey."
}
