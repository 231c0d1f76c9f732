/*
 * Checks that toVehicleItem marks lastUsed only when the vehicle's id equals the given
 * lastUsedVehicleId. A different id, or none at all, leaves it false.
 */
package repository

import my.setel.client.model.vehicle.Vehicle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VehicleMappersTest {
    @Test
    fun onlyTheLastUsedVehicleIsMarked() {
        val vehicle = Vehicle(vehicleId = "v1")

        assertTrue(vehicle.toVehicleItem(lastUsedVehicleId = "v1").lastUsed)
        assertFalse(vehicle.toVehicleItem(lastUsedVehicleId = "v2").lastUsed)
        assertFalse(vehicle.toVehicleItem().lastUsed)
    }
}
