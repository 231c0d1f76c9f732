/*
 * Looks up one parkingsession row by its sessionId with a blocking query, and returns null when
 * none matches.
 */
package com.alsaria.zap.db

import androidx.room.Query
import app.model.ParkingTransactionSubmittedRating

abstract class SessionDao : BaseDao<ParkingTransactionSubmittedRating>() {

    @Query(value = "SELECT * from parkingsession WHERE sessionId=:sessionId")
    abstract fun findBySessionId(sessionId: String): ParkingTransactionSubmittedRating?
}
