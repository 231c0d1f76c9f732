package com.alsaria.zap.model

import com.alsaria.zap.model.errors.DomainError

/**
 * A result holding either a domain error or a value, never both.
 */
sealed class Either<out E : DomainError, out V> {
    data class Failure<E : DomainError>(val error: E) : Either<E, Nothing>()

    data class Value<V>(val value: V) : Either<Nothing, V>()
}
