/*
 * Predicate that rejects place types named "ev chargers", ignoring case; null names pass.
 */
package com.alsaria.zap.search

import app.model.PlaceType

object EvChargersExclusionFilter : (PlaceType) -> Boolean {
    override fun invoke(p1: PlaceType): Boolean = p1.name?.lowercase() != "ev chargers"
}
