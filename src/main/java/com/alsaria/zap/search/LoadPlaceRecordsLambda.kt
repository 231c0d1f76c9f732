package com.alsaria.zap.search

import places.PlaceRecord

/**
 * Loads place records from the view model's repository on each call.
 */
class LoadPlaceRecordsLambda(private val model: PlacesViewModel) {
    suspend operator fun invoke(): List<PlaceRecord> = model.placesRepo.getPlaceRecords()
}
