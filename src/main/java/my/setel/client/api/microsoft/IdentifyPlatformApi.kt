/*
 * Requests an OAuth 2.0 token from a tenant-scoped v2.0 token endpoint, sending credentials as
 * form fields.
 */
package my.setel.client.api.microsoft

import my.setel.client.model.microsoft.MicrosoftAuthResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface IdentifyPlatformApi {
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    //auth
    @POST("{tenantId}/oauth2/v2.0/token")
    suspend fun login(
        @Path("tenantId") tenantId: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("scope") scope: String,
        @Field("client_secret") clientSecret: String
    ): MicrosoftAuthResponse
}
