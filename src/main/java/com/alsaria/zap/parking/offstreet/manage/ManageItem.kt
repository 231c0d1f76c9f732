/*
 * Row types for the parking manage list: a title, one row per vehicle, and an add-vehicle row.
 */
package com.alsaria.zap.parking.offstreet.manage

import my.setel.client.model.vehicle.Vehicle

sealed class ManageItem {
  data object Title : ManageItem()

  data class ParkingVehicle(
    val vehicle: Vehicle,
    val isActiveParkingSession: Boolean,
  ) : ManageItem()

  data object AddVehicle : ManageItem()
}
