/*
 * Declares Retrofit calls for payment cards: fetching a public key, submitting card data for
 * tokenization, completing a tokenization session, and listing or deleting saved cards.
 * submitAddCardRequest and createCard both carry a SubmitAddCardRequest body.
 */
package my.setel.client.api.payments

import my.setel.client.model.EmptyResponse
import my.setel.client.model.payments.AddCardEncryptResponse
import my.setel.client.model.payments.AddCardResponse
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.SubmitAddCardResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Credit / Debit card add / delete / read APIs
 *
 */
interface SchemeCardApi {

    /**
     * Sends the body with PUT to the session named by sessionId in the path.
     */
    @PUT("tokenization/session/{sessionId}/complete")
    suspend fun createCard(
        @Path("sessionId") sessionId: String,
        @Body requestBody: SubmitAddCardRequest
    ): AddCardResponse

    /**
     * Returns EmptyResponse, so success carries no data, and failures throw.
     */
    @DELETE("cards/{id}")
    @Headers("Content-Type:application/json")
    suspend fun deleteCreditCard(
        @Path(value = "id") id: String
    ): EmptyResponse

    @GET("auth/get-public-key")
    suspend fun getAddCardEncryptPublicKey(): AddCardEncryptResponse

    /**
     * The converter decodes a JSON array into the list.
     */
    @GET("cards")
    @Headers("Content-Type:application/json")
    suspend fun getCards(): List<CreditCardSuccessDto>

    @POST("tokenization/auth")
    suspend fun submitAddCardRequest(@Body requestBody: SubmitAddCardRequest): SubmitAddCardResponse
}
