/*
 * Bundles two parking session lists and a flag into a Triple, and a null flag becomes false so the
 * third value is a plain Boolean.
 */
package com.alsaria.zap.dashboard

import my.setel.client.model.parking.streetparking.ParkingUserSession

internal class ParkingSessionsCombiner {

    suspend operator fun invoke(list: List<ParkingUserSession>, list2: List<ParkingUserSession>, enabled: Boolean?) = Triple(list, list2, enabled == true)
}
