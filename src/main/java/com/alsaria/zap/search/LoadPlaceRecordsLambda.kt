/*
 * Invocable wrapper that loads place types through the given view model's repository.
 */
package com.alsaria.zap.search

import app.model.PlaceType

class LoadPlaceRecordsLambda(private val model: PlacesViewModel) {
    suspend operator fun invoke(): List<PlaceType> = model.placesRepo.loadPlaceTypes()
}
