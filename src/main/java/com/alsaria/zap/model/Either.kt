package com.alsaria.zap.model

import com.alsaria.zap.model.errors.DomainError

/**
 * A result holding either a domain error or a value, never both.
 */
sealed class Either<out E : DomainError, out V> {
    data class Failure<E : DomainError>(val error: E) : Either<E, Nothing>()

    data class Value<V>(val value: V) : Either<Nothing, V>()

    /**
     * Runs [block] with the value of a Value; returns this result either way, so that an onFailure
     * can follow.
     */
    inline fun onValue(block: (V) -> Unit): Either<E, V> {
        if (this is Value) block(value)
        return this
    }

    /**
     * Runs [block] with the error of a Failure; returns this result either way.
     */
    inline fun onFailure(block: (E) -> Unit): Either<E, V> {
        if (this is Failure) block(error)
        return this
    }

    /**
     * The result of [onSuccess] with the value of a Value, or of [onFailure] with the error of a
     * Failure.
     */
    inline fun <R> fold(onSuccess: (V) -> R, onFailure: (E) -> R): R =
        when (this) {
            is Value -> onSuccess(value)
            is Failure -> onFailure(error)
        }
}
