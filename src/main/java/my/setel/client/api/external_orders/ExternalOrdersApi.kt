/*
 * Declares the Retrofit endpoints for a user's external orders: a monthly granted total, a paged
 * order list and multipart receipt upload.
 */
package my.setel.client.api.external_orders

import my.setel.client.model.external_orders.GetExternalOrderDto
import my.setel.client.model.external_orders.GetMonthlyTotalGrantedDto

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ExternalOrdersApi {

    @GET("orders/granted/total")
    suspend fun getMonthlyTotalGranted(): GetMonthlyTotalGrantedDto

    /**
     * Paged by a page number and a perPage size. The Content-Type header is added even though this
     * GET sends no body.
     */
    @GET("orders")
    @Headers("Content-Type:application/json")
    suspend fun indexOrdersByUser(
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): List<GetExternalOrderDto>

    /**
     * Sent as multipart form data: the file part carries its own name and headers, and Retrofit
     * omits a null orderType part.
     */
    @Multipart
    @POST("orders/receipt")
    suspend fun submitReceipt(
        @Part file: MultipartBody.Part,
        @Part("orderType") orderType: RequestBody?
    ): GetExternalOrderDto
}
