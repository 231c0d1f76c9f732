package com.alsaria.zap.search

import places.PlaceRecord

/**
 * Drops records named "ev chargers" in any case; records with a null name are kept.
 */
object EvChargersExclusionFilter : (PlaceRecord) -> Boolean {
    override fun invoke(p1: PlaceRecord): Boolean = p1.name?.lowercase() != "ev chargers"
}
