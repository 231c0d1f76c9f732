/*
 * Callback that receives a vehicle number as a string.
 */
package com.alsaria.zap.shopincar.checkout

interface VehicleNumberListener {
    fun onVehicleNumber(vehicleNumber: String)
}
