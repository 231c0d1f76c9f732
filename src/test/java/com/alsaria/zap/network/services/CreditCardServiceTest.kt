/*
 * Checks CreditCardService against a fake CreditCardsApi and a SchemeCardApi proxy that throws on
 * any call. The fake records what create and update are sent, and delete throws a chosen failure.
 * Create and update are checked by the DTO or id the fake receives and the Either.Value returned.
 * Delete is used only to feed exceptions through the service and see which DomainError comes back.
 * The service needs its JSON converter and application set before any call, which the apply block
 * does.
 */
package com.alsaria.zap.network.services

import android.app.Application
import app.model.Account
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import my.setel.client.api.payments.CreditCardsApi
import my.setel.client.api.payments.SchemeCardApi
import my.setel.client.model.EmptyResponse
import my.setel.client.model.payments.CreateCreditCardDto
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.UpdateCreditCardInput
import my.setel.client.model.verifications.ProviderCredentialsDto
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
class CreditCardServiceTest {

    private class FakeCardsApi : CreditCardsApi {
        /**
         * Holds the last DTO passed to createCreditCard; it stays null until a card is created.
         */
        var sent: CreateCreditCardDto? = null
        /**
         * Holds the card id and the isDefault flag from the last update.
         */
        var updated: Pair<String, Boolean?>? = null
        var failure: Exception? = null
        val created = CreditCardSuccessDto(id = "card-1")

        override suspend fun createCreditCard(createCreditCardDto: CreateCreditCardDto): CreditCardSuccessDto {
            sent = createCreditCardDto
            return created
        }

        /**
         * Throws whatever failure holds, so failure must be set first, as deleteFailingWith does.
         */
        override suspend fun deleteCreditCard(id: String): EmptyResponse = throw failure!!
        override suspend fun getMobileAppConfigurations(): ProviderCredentialsDto = throw UnsupportedOperationException()
        override suspend fun indexCreditCards(): List<CreditCardSuccessDto> = throw UnsupportedOperationException()
        override suspend fun updateCreditCard(updateCreditCardInput: UpdateCreditCardInput, id: String): CreditCardSuccessDto {
            updated = id to updateCreditCardInput.isDefault
            return created
        }
    }

    private val api = FakeCardsApi()
    /**
     * Every method throws, so none of these tests may reach the scheme card API.
     */
    private val schemeApi = Proxy.newProxyInstance(SchemeCardApi::class.java.classLoader, arrayOf(SchemeCardApi::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as SchemeCardApi

    private val service = CreditCardService(api, schemeApi).apply {
        jsonConverter = GsonJsonConverter(Gson())
        application = RuntimeEnvironment.getApplication()
    }

    private fun deleteFailingWith(failure: Exception): DomainError {
        api.failure = failure
        // The cast fails the test if delete ends in an Either.Value instead of a failure.
        return (runBlocking { service.deleteCreditCard("card-1") } as Either.Failure).error
    }

    /**
     * Builds a Retrofit error response with the given status and raw body, as a failed call would
     * raise it.
     */
    private fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun createCreditCardSendsTheCardAsTheApiDto() {
        val card = CreditCard(
            isDefault = true,
            cardNumber = "4111111111111111",
            account = Account(accountId = "acc-1", phone = "60123456789"),
            expDate = "12/30",
            createdTimestamp = 1700000000,
            paymentToken = "token-1",
            firstSixDigits = "411111",
        )

        assertEquals(Either.Value(api.created), runBlocking { service.createCreditCard(card) })
        // The expected DTO shows the derivation. Last four 1111 and first eight 41111111 come from
        // the card number, and the scheme visa follows from it. The request id joins account id,
        // last four and timestamp with '|' into acc-1|1111|1700000000. The phone is not sent.
        assertEquals(
            CreateCreditCardDto(
                isDefault = true,
                paymentToken = "token-1",
                cardSchema = "visa",
                lastFourDigits = "1111",
                tokenizationRequestId = "acc-1|1111|1700000000",
                firstSixDigits = "411111",
                firstEightDigits = "41111111",
                expiryDate = "12/30",
            ),
            api.sent
        )
    }

    @Test
    fun updatingACardOnlyMakesItTheDefault() {
        assertEquals(Either.Value(api.created), runBlocking { service.updateCreditCard("card-9") })
        // The update sends the id with isDefault true; nothing else about the card is passed.
        assertEquals("card-9" to true, api.updated)
    }

    @Test
    fun httpFailuresKeepTheBackendErrorOrBecomeTokenAndSystemErrors() {
        val body = """{"statusCode":"422","message":"Card declined","errorCode":"CARD_DECLINED"}"""
        // A parsable body keeps the status code and the backend's error fields, with statusCode
        // staying a string.
        val apiError = deleteFailingWith(http(422, body)) as DomainError.ApiError<*>
        assertEquals(422, apiError.httpCode)
        assertEquals(SetelStandardError("422", "Card declined", "CARD_DECLINED"), apiError.error)

        // An empty body parses to nothing: a 401 still means an expired token, any other status a
        // system error.
        val unauthorized = deleteFailingWith(http(401, ""))
        assertTrue(unauthorized is DomainError.NetworkException && unauthorized.throwable is ExpiredSecurityTokenException)
        assertTrue(deleteFailingWith(http(500, "")) is DomainError.SystemException)
    }

    @Test
    fun otherFailuresSplitIntoNetworkAndSystemErrors() {
        val offline = UnknownHostException()
        // An unknown host counts as a network error and any other exception as a system error,
        // each wrapping the thrown object.
        assertEquals(DomainError.NetworkException(offline), deleteFailingWith(offline))
        val broken = IllegalStateException("broken")
        assertEquals(DomainError.SystemException(broken), deleteFailingWith(broken))
    }
}
