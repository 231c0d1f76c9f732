/*
 * Models loyalty information as loading, loaded with its transaction, or failed with a reason.
 */
package com.alsaria.zap.ewallet.model

import app.model.LoyaltyTransaction

sealed class LoyaltyInfoState {
    data class Success(val loyaltyTransaction: LoyaltyTransaction) : LoyaltyInfoState()

    /**
     * A failure defaults to GENERAL unless the points-cap case is reported.
     */
    data class Failed(val errorType: ErrorType = ErrorType.GENERAL) : LoyaltyInfoState() {
        enum class ErrorType {
            HIT_POINTS_CAP,
            GENERAL
        }
    }

    data object Loading : LoyaltyInfoState()
}
