/*
 * Retrofit interface for DuitNow sessions in three families under user/, namely qr, nad and p2a.
 * Each family is opened with a POST to its sessions path and then confirmed with a POST to
 * sessions/{id}/confirm for a given session id. Every session call returns a
 * DuitNowSessionResponse. QR sessions can also be read back by id to check their status, and
 * fetchInstitutions supplies the institution list.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.DuitNowPayToAccountSessionInput
import my.setel.client.model.payments.DuitNowPaymentInput
import my.setel.client.model.payments.DuitNowSessionInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.DuitNowTransferConfirmationInput
import my.setel.client.model.payments.DuitNowTransferSessionInput
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DuitNowApi {
    /**
     * The p2a and nad confirmations take the same DuitNowTransferConfirmationInput, and only the
     * path segment differs.
     */
    @Headers("Content-Type:application/json")
    @POST("user/p2a/sessions/{id}/confirm")
    suspend fun confirmDuitNowPayToAccountSession(
        @Path("id") id: String,
        @Body body: DuitNowTransferConfirmationInput
    ): DuitNowSessionResponse

    @Headers("Content-Type:application/json")
    @POST("user/nad/sessions/{id}/confirm")
    suspend fun confirmDuitNowTransferSession(
        @Path("id") id: String,
        @Body body: DuitNowTransferConfirmationInput
    ): DuitNowSessionResponse

    @Headers("Content-Type:application/json")
    @POST("user/p2a/sessions")
    suspend fun createDuitNowPayToAccountSession(
        @Body body: DuitNowPayToAccountSessionInput
    ): DuitNowSessionResponse

    @Headers("Content-Type:application/json")
    @POST("user/nad/sessions")
    suspend fun createDuitNowTransferSession(
        @Body body: DuitNowTransferSessionInput
    ): DuitNowSessionResponse

    @Headers("Content-Type:application/json")
    @POST("user/qr/sessions")
    suspend fun createSession(@Body body: DuitNowSessionInput): DuitNowSessionResponse

    /**
     * Because the Boolean is non-null, requireWebLoginUrl is always present in the query as true
     * or false.
     */
    @GET("user/institutions")
    @Headers("Content-Type:application/json")
    suspend fun fetchInstitutions(
        @Query("requireWebLoginUrl") requireWebLoginUrl: Boolean
    ): List<DuitNowInstitutionDto>

    /**
     * Reads the qr session that createSession opened and payWithDuitNow confirms, so it can be
     * called again to follow the status.
     */
    @GET("user/qr/sessions/{id}")
    @Headers("Content-Type:application/json")
    suspend fun fetchTransactionStatus(@Path("id") id: String): DuitNowSessionResponse

    /**
     * QR confirmation takes DuitNowPaymentInput, not the transfer confirmation input used by the
     * nad and p2a confirm calls.
     */
    @Headers("Content-Type:application/json")
    @POST("user/qr/sessions/{id}/confirm")
    suspend fun payWithDuitNow(
        @Path("id") id: String,
        @Body body: DuitNowPaymentInput
    ): DuitNowSessionResponse
}
