/*
 * Retrofit declarations for fuel orders: creating, reading, cancelling and retrying orders,
 * listing the user's fuel options and orders, and fetching or resending receipts. Every method
 * suspends and returns the decoded body, so a non-2xx status surfaces as an exception rather than
 * a returned value. Optional Boolean flags default to null, which Retrofit leaves out of the query
 * string.
 */
package my.setel.client.api.orders

import my.setel.client.model.orders.CancelOrderSuccess
import my.setel.client.model.orders.CreateOrderFuelInput
import my.setel.client.model.orders.CreateOrderFuelSuccess
import my.setel.client.model.orders.ReadOrderSuccess
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.orders.RetryFuelOrderInputDto
import my.setel.client.model.orders.UserFuelOptions
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface OrdersApi {

    /**
     * Cancels by order id with PUT. For example, id 42 with true gives
     * orders/42/cancel?isCancelEarly=true, and null gives orders/42/cancel.
     */
    @PUT("orders/{id}/cancel")
    @Headers("Content-Type:application/json")
    suspend fun cancelOrder(@Path("id") id: String, @Query("isCancelEarly") isCancelEarly: Boolean? = null): CancelOrderSuccess

    /**
     * The idempotency key is a required, non-null header sent alongside the JSON body, so every
     * create call must supply one.
     */
    @POST("fuel/orders")
    @Headers("Content-Type:application/json")
    suspend fun createOrderFuel(
        @Body createOrderFuelInput: CreateOrderFuelInput,
        @Header("x-idempotency-key") idempotencyKey: String,
    ): CreateOrderFuelSuccess

    @Streaming
    @GET("fuel/orders/fuel/receipt/{orderId}/pdf")
    suspend fun downloadReceipt(
        @Path("orderId") orderId: String,
    ): ResponseBody

    @GET("fuel/orders/options")
    @Headers("Content-Type:application/json")
    suspend fun getUserFuelOptions(): UserFuelOptions

    @GET("fuel/orders")
    @Headers("Content-Type:application/json")
    suspend fun readFuelOrders(@Query("active") active: Boolean? = null): List<ReadOrderSuccess>

    @GET("orders/{id}")
    @Headers("Content-Type:application/json")
    suspend fun readOrder(@Path("id") id: String, @Query("byTimeout") byTimeout: Boolean? = null): ReadOrderSuccess

    @GET("orders/{id}")
    @Headers("Content-Type:application/json")
    suspend fun readOrderSuspend(@Path("id") id: String, @Query("byTimeout") byTimeout: Boolean? = null): ReadOrderSuccess

    @GET("fuel/orders/fuel/receipt/{orderId}/resend")
    @Headers("Content-Type:application/json")
    suspend fun resendPetrolReceipt(@Path("orderId") orderId: String): ResendReceiptStatusSuccessDto

    /**
     * No explicit Content-Type header is set here, leaving it to the body converter; isSubsidy
     * appears in the URL only when non-null.
     */
    @POST("fuel/{orderId}")
    suspend fun retryOrder(
        @Path("orderId") orderId: String,
        @Query("isSubsidy") isSubsidy: Boolean? = null,
        @Body retryFuelOrderInputDto: RetryFuelOrderInputDto
    ): ReadOrderSuccess
}
