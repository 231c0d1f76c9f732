/*
 * Checks that the street-parking repository passes each request and the PIN token to the matching
 * API method and wraps the answer in `Either`. `repo()` builds the repository over a stub API
 * whose answer depends only on the method name and which records every call in `calls`. A thrown
 * `HttpException` turns into an API error carrying the HTTP code and the parsed standard error
 * body.
 */
package com.alsaria.zap.repo

import android.app.Application
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.StreetParkingService
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.parking.streetparking.UnitDuration
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testing.Calls
import testing.api
import testing.injected
import testing.inline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreetParkingRepoTest {

    /**
     * Each entry pairs an API method name with its argument list.
     */
    private val calls = Calls()
    private val session = ResponseStreetParkingSession(parkingId = "ps-1", referenceId = "ref-1", compoundSessionGroupId = "g-1")
    /**
     * One hour is used as the displayed duration for both paying and extending.
     */
    private val oneHour = DisplayedDuration(BigDecimal.ONE, UnitDuration.HOUR)

    /**
     * `inline` is passed as the repository's first argument, and the service goes through
     * `injected()` before use.
     */
    private fun repo(answer: (String) -> Any?) =
        StreetParkingRepo(inline, StreetParkingService(api<StreetParkingApi>(calls) { name, _ -> answer(name) }).injected())

    /**
     * Builds the exception that Retrofit raises for a non-2xx response, with the given code and
     * body.
     */
    private fun refused(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun payingExtendingAndBuyingAPassSendTheirInputWithThePinToken() {
        // Every API method answers with the same session, so the three results can be compared as
        // one list.
        val repo = repo { session }
        val pay = StreetParkingProfileInput(streetParkingLocationId = "loc-1", vehicleId = "v1", displayDuration = oneHour)
        val extend = ExtendStreetParkingInput(compoundSessionGroupId = "g-1", displayDuration = oneHour, isParkingForRemainingDayTime = false)
        val pass = MonthlyPassStreetParkingProfileInput(monthlyPassStartDate = "2024-07-01", councilId = "mbpj", vehicleId = "v1")

        val results = runBlocking {
            // The three calls run one after another in a single blocking scope, which makes the
            // order of `calls` fixed.
            listOf(repo.createSession("pin", pay), repo.extendSession("pin", extend), repo.createMonthlyPassSession("pin", pass))
        }

        assertEquals(List(3) { Either.Value(session) }, results)
        // Each call reaches its own endpoint with the PIN token first and the input unchanged
        // second.
        assertEquals(
            listOf(
                "confirmSessionParking" to listOf("pin", pay),
                "extendSessionParking" to listOf("pin", extend),
                "confirmMonthlyPassSessionParking" to listOf("pin", pass),
            ),
            calls,
        )
    }

    @Test
    fun aRefusedPaymentCarriesTheServersError() {
        val refusal = """{"errorCode":"insufficient_balance","message":"Top up"}"""

        val result = runBlocking {
            // A null PIN is allowed, and the refusal is thrown by the API stub.
            repo { throw refused(422, refusal) }.createSession(null, StreetParkingProfileInput(displayDuration = oneHour))
        }

        val error = (result as Either.Failure).error as DomainError.ApiError<*>
        assertEquals(422, error.httpCode)
        // The JSON fields errorCode and message are parsed into `SetelStandardError`.
        assertEquals(SetelStandardError(message = "Top up", errorCode = "insufficient_balance"), error.error)
    }
}
