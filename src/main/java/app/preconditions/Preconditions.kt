/*
 * Throws IllegalArgumentException or IllegalStateException carrying the given message. Only
 * throwIllegalArgument returns Nothing, so the compiler treats code after that call as
 * unreachable.
 */
package app.preconditions

object Preconditions {

    fun throwIllegalArgumentException(message: String) {
        throw IllegalArgumentException(message)
    }

    fun throwIllegalArgument(message: String): Nothing =
        throw IllegalArgumentException(message)

    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }
}
