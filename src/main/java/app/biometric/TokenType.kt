/*
 * Gives each token kind a fixed string value.
 */
package app.biometric

enum class TokenType(val value: String) {
    INTERNAL("default"),
    EXTERNAL("custom"),
}
