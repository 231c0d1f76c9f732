package com.alsaria.zap.home

import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.passthrough.PassThroughSource

/**
 * The outcome of deleting a credit card, with the screen the deletion came from.
 */
sealed class CardDeletionResult {
    data class Success(val source: PassThroughSource) : CardDeletionResult()

    data class Failure(val error: DomainError, val source: PassThroughSource) : CardDeletionResult()
}
