/*
 * Helpers that throw standard exceptions with the given message; only throwIllegalStateAsVoid
 * declares Nothing, so the compiler treats code after it as unreachable.
 */
package app.util

object Throwers {

  @JvmStatic
  fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
  }

  @JvmStatic
  fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
  }

  @JvmStatic
  fun throwIllegalStateAsVoid(message: String): Nothing {
    throw IllegalStateException(message)
  }

  @JvmStatic
  fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
  }

}
