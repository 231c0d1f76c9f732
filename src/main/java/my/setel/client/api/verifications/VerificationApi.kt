/*
 * Declares the Retrofit endpoints for a verification flow as suspend calls. They create a
 * verification, update or cancel one by the id placed in the path, read the latest one, fetch
 * configurations filtered by a type query, and post log entries. Paths are relative to the base
 * URL of whichever Retrofit instance builds the implementation. Each call sets a JSON Content-Type
 * header.
 */
package my.setel.client.api.verifications

import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.CreateVerificationInput
import my.setel.client.model.verifications.CreateVerificationLog
import my.setel.client.model.verifications.CreateVerificationResultDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import my.setel.client.model.verifications.UpdateVerificationInput
import my.setel.client.model.verifications.VerificationConfigDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VerificationApi {
    /**
     * Returns Unit, so any response body is discarded and the caller only learns whether the call
     * succeeded.
     */
    @PATCH("verifications/{verificationId}")
    @Headers("Content-Type:application/json")
    suspend fun updateVerification(
        @Path("verificationId") verificationId: String,
        @Body updateVerificationInput: UpdateVerificationInput
    )

    /**
     * Posts to the v3 create path and returns the result DTO, unlike update, which returns
     * nothing.
     */
    @Headers("Content-Type:application/json")
    @POST("verifications/v3/create")
    suspend fun createVerification(@Body createVerificationInput: CreateVerificationInput): CreateVerificationResultDto

    /**
     * Cancelling is a PATCH with its own body, not a DELETE, and it returns the updated record as
     * an IxrerexVerificationDto.
     */
    @PATCH("verifications/{verificationId}/cancel")
    @Headers("Content-Type:application/json")
    suspend fun cancelVerification(
        @Path("verificationId") verificationId: String,
        @Body cancelVerification: CancelVerification
    ): IxrerexVerificationDto

    @GET("verifications/latest")
    @Headers("Content-Type:application/json")
    suspend fun getLatestVerification(): LatestVerificationDto

    /**
     * Lives under configurations rather than verifications, and sends the type as a query string,
     * for example ?type=abc.
     */
    @GET("configurations")
    @Headers("Content-Type:application/json")
    suspend fun getVerificationConfigurations(@Query("type") type: String): List<VerificationConfigDto>

    /**
     * Like update, it returns Unit, so callers get no created log back.
     */
    @Headers("Content-Type:application/json")
    @POST("verifications/logs/create")
    suspend fun createVerificationLog(@Body createVerificationLog: CreateVerificationLog)
}
