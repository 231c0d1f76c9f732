/*
 * Streams all fuelprices rows as a list and emits again whenever the table changes, on top of the
 * shared FuelPrice write methods.
 */
package com.alsaria.zap.db

import androidx.room.Query
import app.model.FuelPrice
import kotlinx.coroutines.flow.Flow

abstract class ObservableListDao : BaseDao<FuelPrice>() {
    @Query(value = "SELECT * from fuelprices")
    abstract fun observeAll(): Flow<List<FuelPrice>?>
}
