/*
 * Fixed log text for a property key that starts with '$'.
 */
package bo.app

internal object InvalidKeyMessage : Function0<String> {
    override fun invoke(): String = "The leading character in the key string may not be '$'. Not adding property."
}
