/*
 * Declares abstract suspend access to PlaceType rows: list them, look up a sub-type's label, or
 * clear them.
 */
package com.alsaria.zap.db

import app.model.PlaceType

abstract class PlaceTypeDao : BaseDao<PlaceType>() {
    abstract suspend fun getPlaceTypes(): List<PlaceType>

    abstract suspend fun getSubPlaceTypeLabel(subPlaceType: String): String

    abstract suspend fun clearPlaceTypes()
}
