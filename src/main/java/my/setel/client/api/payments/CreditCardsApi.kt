/*
 * Retrofit interface for the user's saved credit cards, with create, list, update and delete calls
 * under credit-cards, plus a read of the public mobile app configuration. Each call is a suspend
 * function, so it runs inside a coroutine and either returns the decoded body or throws, as
 * Retrofit does for non-2xx responses.
 */
package my.setel.client.api.payments

import my.setel.client.model.EmptyResponse
import my.setel.client.model.payments.CreateCreditCardDto
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.UpdateCreditCardInput
import my.setel.client.model.verifications.ProviderCredentialsDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CreditCardsApi {
    @Headers("Content-Type:application/json")
    @POST("credit-cards")
    suspend fun createCreditCard(
        @Body createCreditCardDto: CreateCreditCardDto
    ): CreditCardSuccessDto

    @DELETE("credit-cards/{id}")
    @Headers("Content-Type:application/json")
    suspend fun deleteCreditCard(
        @Path("id") id: String
    ): EmptyResponse

    /**
     * Unlike the other paths this one starts with public/, and its body is decoded as
     * ProviderCredentialsDto.
     */
    @GET("public/mobile-app-configurations")
    @Headers("Content-Type:application/json")
    suspend fun getMobileAppConfigurations(): ProviderCredentialsDto

    @GET("credit-cards")
    @Headers("Content-Type:application/json")
    suspend fun indexCreditCards(): List<CreditCardSuccessDto>

    /**
     * The path id selects the card, and the body carries the new values, so both must refer to the
     * same card.
     */
    @Headers("Content-Type:application/json")
    @PUT("credit-cards/{id}")
    suspend fun updateCreditCard(
        @Body updateCreditCardInput: UpdateCreditCardInput,
        @Path("id") id: String
    ): CreditCardSuccessDto
}
