/*
 * Room DAO for stored payment methods. It has live queries for the selected method and the full
 * list, table clears, and a bulk save that upserts. clearDefault reads one snapshot of the table
 * and rewrites each method marked default.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import androidx.room.Query
import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
abstract class PaymentMethodDao : BaseDao<PaymentMethod>() {

    /**
     * With several selected rows, the query has no ORDER BY, so which row comes back is not fixed.
     */
    @Query(value = "SELECT * from paymentmethod where `selected` = 1 limit 1")
    abstract fun observePaymentMethod(): Flow<PaymentMethod?>

    @Query(value = "SELECT * from paymentmethod")
    abstract fun observeAll(): Flow<List<PaymentMethod>>

    @Query(value = "DELETE from paymentmethod")
    abstract fun clear()

    @Query(value = "DELETE from paymentmethod")
    abstract suspend fun deleteAll()

    suspend fun saveAll(pms: List<PaymentMethod>) {
        upsertAll(pms)
    }

    /**
     * Takes the default flag off every stored method that holds it.
     */
    suspend fun clearDefault() {
        // first() takes only the current snapshot and stops collecting, so rows that change after
        // the read are untouched. Each row is updated in a separate write.
        observeAll().first().filter { it.isDefault }.forEach { updateSuspend(it.copy(isDefault = false)) }
    }
}
