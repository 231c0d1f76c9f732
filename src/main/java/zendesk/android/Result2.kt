/*
 * Holds either a success value or a failure error.
 */
package zendesk.android

sealed class Result2<out T, out E> {
    data class Success<T>(val value: T) : Result2<T, Nothing>()
    data class Failure<E>(val error: E) : Result2<Nothing, E>()
}
