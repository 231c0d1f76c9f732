/*
 * Streams one EV station from the evstation table by id. The flow emits null while no row matches
 * and emits again whenever the row changes.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import androidx.room.Query
import com.alsaria.zap.db.model.EvStation
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EvStationDao : BaseDao<EvStation>() {

    @Query(value = "SELECT * from evstation WHERE `id`=:evStationId limit 1")
    abstract fun observeStation(evStationId: String): Flow<EvStation?>
}
