/*
 * Room DAO for LoyaltyTransaction rows in transactions2. It streams one transaction by id, streams
 * all of them newest first by createdAt, and clears the table with a blocking delete.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import androidx.room.Query
import app.model.LoyaltyTransaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TransactionDao2 : BaseDao<LoyaltyTransaction>() {

    @Query(value = "SELECT * from transactions2 WHERE `id`=:transactionId")
    abstract fun observeTransaction(transactionId: String): Flow<LoyaltyTransaction?>

    @Query(value = "SELECT * from transactions2 ORDER BY `createdAt` desc")
    abstract fun observeAll(): Flow<List<LoyaltyTransaction>>

    @Query(value = "DELETE FROM transactions2")
    abstract fun deleteAll()
}
