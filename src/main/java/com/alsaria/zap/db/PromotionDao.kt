/*
 * Declares abstract PlaceGroup access for offers: a suspend count and a Flow of the list.
 */
package com.alsaria.zap.db

import app.model.PlaceGroup
import kotlinx.coroutines.flow.Flow

abstract class PromotionDao : BaseDao<PlaceGroup>() {
    abstract suspend fun countOffers(): Int

    abstract fun getOffers(): Flow<List<PlaceGroup>>
}
