/*
 * Checks that the vehicle repository keeps its cached vehicle list in step with edits,
 * primary-vehicle changes and removals. The stub API answers update, set-primary and delete, and
 * throws on anything else. `primaryRefused` turns set-primary into an HTTP 500. The repository
 * starts with v1 as primary and v2 not primary, and `primaries()` reads the cache as id and
 * primary-flag pairs.
 */
package com.alsaria.zap.repo

import android.app.Application
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.runBlocking
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testing.Calls
import testing.api
import testing.vehicleRepo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleRepoTest {

    private val calls = Calls()
    private var primaryRefused = false
    /**
     * `updateVehicle` echoes the id from its second argument and reports the vehicle as not
     * primary.
     */
    private val repo = vehicleRepo(api(calls) { name, args ->
        when (name) {
            "updateVehicle" -> Vehicle(vehicleId = args[1] as String, vehicleNumber = "WA 1", isPrimaryVehicle = false)
            "setPrimaryVehicle" ->
                if (primaryRefused) throw HttpException(Response.error<Unit>(500, "{}".toResponseBody())) else Unit
            "deleteVehicle" -> Unit
            else -> throw UnsupportedOperationException(name)
        }
    }).apply {
        // Seeds the cache directly, without any API call.
        saveVehicles(listOf(Vehicle(vehicleId = "v1", isPrimaryVehicle = true), Vehicle(vehicleId = "v2")))
    }

    private fun primaries() = repo.getVehiclesFlow().value.map { it.vehicleId to it.isPrimaryVehicle }

    @Test
    fun anEditedVehicleKeepsItsPrimaryFlagAndTakesTheEngineTypeAndConnectorsSent() {
        val input = CreateVehicleInput(
            vehicleNumber = "WA 1",
            engineType = "Electric",
            connectors = listOf(CreateVehicleInput.ConnectorType("CCS2", "50kW")),
        )

        // Passing an existing id makes `addVehicle` update that vehicle rather than create one.
        runBlocking { repo.addVehicle("VEHICLE_PROFILES", "v1", input) }

        assertEquals(listOf(listOf<Any?>("VEHICLE_PROFILES", "v1", input)), calls.of("updateVehicle"))
        val edited = repo.getVehiclesFlow().value.first()
        // The cache keeps v1 as primary even though the update answer said false, and the engine
        // type comes from the input.
        assertEquals(listOf("WA 1", true, "Electric"), listOf(edited.vehicleNumber, edited.isPrimaryVehicle, edited.engineType))
        assertEquals("CCS2", edited.connectors!!.single().type)
        // The edited vehicle stays first and v2 keeps its place after it.
        assertEquals("v2", repo.getVehiclesFlow().value[1].vehicleId)
    }

    @Test
    fun choosingAPrimaryVehicleFlagsOnlyItAndARefusalChangesNothing() {
        assertEquals(Either.Value(Unit), runBlocking { repo.setPrimaryVehicle("v2") })
        // The new primary is the only one flagged, and v1 loses its flag.
        assertEquals(listOf("v1" to false, "v2" to true), primaries())

        primaryRefused = true
        val refused = runBlocking { repo.setPrimaryVehicle("v1") }

        assertTrue((refused as Either.Failure).error is DomainError.ApiError<*>)
        // A failed set-primary leaves the cached flags exactly as they were.
        assertEquals(listOf("v1" to false, "v2" to true), primaries())
    }

    @Test
    fun removingAllButOneVehicleMakesTheOneLeftPrimary() {
        // Removing v1 leaves v2 alone, which starts the extra call below.
        runBlocking { repo.removeVehicle("VEHICLE_PROFILES", "v1") }

        assertEquals(listOf(listOf<Any?>("VEHICLE_PROFILES", "v1")), calls.of("deleteVehicle"))
        // The repository makes v2 primary on the server by itself after the delete.
        assertEquals(listOf(listOf<Any?>("v2")), calls.of("setPrimaryVehicle"))
        assertEquals(listOf("v2" to true), primaries())
    }
}
