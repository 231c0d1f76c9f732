/*
 * Two Retrofit calls over the otacs resource: POST creates one from a GenerateOtacInput, and PUT
 * updates an existing one addressed by its value in the path. Both return GenerateOtacResponse.
 */
package my.setel.client.api.otac

import my.setel.client.model.store_orders.GenerateOtacInput
import my.setel.client.model.store_orders.GenerateOtacResponse
import my.setel.client.model.store_orders.UpdateOtacInput
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OtacApi {

    @PUT("otacs/user/{otac}")
    @Headers("Content-Type:application/json")
    suspend fun updateOtac(
        @Path("otac") otac: String,
        @Body updateOtacInput: UpdateOtacInput,
    ): GenerateOtacResponse

    /**
     * A null pinToken makes Retrofit omit the x-pin-token header entirely.
     */
    @POST("otacs")
    @Headers("Content-Type:application/json")
    suspend fun generateOtac(
        @Header("x-pin-token") pinToken: String? = null,
        @Body generateOtacInput: GenerateOtacInput,
    ): GenerateOtacResponse
}
