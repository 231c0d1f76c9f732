/*
 * Declares abstract Place storage: two Flow queries, a suspend count, and a suspend delete that
 * takes a list of place ids.
 */
package com.alsaria.zap.db

import app.model.Place
import kotlinx.coroutines.flow.Flow

abstract class PlaceDao : BaseDao<Place>() {
    abstract fun getPlaces(): Flow<List<Place>>

    abstract suspend fun deletePlacesByIds(placeIds: List<String>)

    abstract suspend fun countPlaces(): Int

    abstract fun getPlaceSuggestions(): Flow<List<Place>>
}
