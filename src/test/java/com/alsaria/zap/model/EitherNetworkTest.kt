/*
 * eitherNetwork runs a block and turns an exception thrown by it into Either.Failure with a
 * DomainError. The test throws an HTTP 422 with a JSON body, and then an UnknownHostException.
 */
package com.alsaria.zap.model

import android.app.Application
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EitherNetworkTest {

    private fun call(failure: Exception): Either<DomainError, String> =
        eitherNetwork(RuntimeEnvironment.getApplication(), GsonJsonConverter(Gson())) { throw failure }

    @Test
    fun failuresBecomeDomainErrors() {
        // statusCode is the string "422" in the body, while the HTTP code is the integer 422. Both
        // are kept.
        val body = """{"statusCode":"422","message":"Wallet is locked","errorCode":"WALLET_LOCKED"}"""
        val http = HttpException(Response.error<Any>(422, body.toResponseBody()))
        // A failure of another type would throw ClassCastException here and fail the test.
        val apiError = (call(http) as Either.Failure).error as DomainError.ApiError<*>
        assertEquals(422, apiError.httpCode)
        assertEquals(SetelStandardError("422", "Wallet is locked", "WALLET_LOCKED"), apiError.error)
        // The error code is also exposed directly on the ApiError.
        assertEquals("WALLET_LOCKED", apiError.errorCode)

        val offline = (call(UnknownHostException()) as Either.Failure).error
        // A host that cannot be resolved counts as offline.
        assertTrue(offline is DomainError.NetworkException && offline.isOffline)
    }
}
