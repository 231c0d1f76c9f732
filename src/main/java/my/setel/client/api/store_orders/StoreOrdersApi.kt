/*
 * Declares order endpoints in three groups: store orders under store-orders, in-car orders under
 * in-car, and Cafe Mesra orders under cafe-mesra, plus a consent update. The store-orders calls
 * that list, revert and create return a Call, which the caller must execute or enqueue. The other
 * calls suspend and throw on a non-2xx reply. The in-car and Cafe Mesra groups share one shape:
 * create, list active orders, read details by order id, and patch status with UpdateOrderDto. Each
 * group also has a pricing call that takes an order body.
 */
package my.setel.client.api.store_orders

import java.util.Date

import my.setel.client.model.store_orders.CafeMesraCreateOrderInputDto
import my.setel.client.model.store_orders.CafeMesraOrderQuotationDto
import my.setel.client.model.store_orders.CalculateOrderDto
import my.setel.client.model.store_orders.CreateOrderInputDto
import my.setel.client.model.store_orders.CreateStoreOrderInput
import my.setel.client.model.store_orders.CreateStoreOrderResponse
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.store_orders.IndexActiveOrdersDto
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.UpdateOrderDto
import my.setel.client.model.store_orders.UserConsentInputDto

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreOrdersApi {

    /**
     * Both dates are required. Each is turned into query text by the configured string converter.
     */
    @GET("store-orders")
    @Headers("Content-Type:application/json")
    fun indexUserStoreOrders(
        @Query("createdDateFrom") createdDateFrom: Date,
        @Query("createdDateTo") createdDateTo: Date,
    ): Call<List<ReadStoreOrderResponse>>

    @GET("store-orders/{orderId}")
    @Headers("Content-Type:application/json")
    suspend fun readStoreOrder(
        @Path("orderId") orderId: String
    ): ReadStoreOrderResponse

    /**
     * Although this is a DELETE, it expects a ReadStoreOrderResponse body. Like the other Call
     * methods, it runs only on execute or enqueue.
     */
    @DELETE("store-orders/{orderId}")
    @Headers("Content-Type:application/json")
    fun revertStoreOrder(
        @Path("orderId") orderId: String,
    ): Call<ReadStoreOrderResponse>

    @POST("store-orders")
    @Headers("Content-Type:application/json")
    fun createStoreOrder(
        @Body createStoreOrderInput: CreateStoreOrderInput
    ): Call<CreateStoreOrderResponse>

    /**
     * One create request returns a list of OrderDto, so a caller must not assume a single order
     * comes back.
     */
    @POST("in-car")
    @Headers("Content-Type:application/json")
    suspend fun createInCarOrder(
        @Body createOrderInputDto: CreateOrderInputDto
    ): List<OrderDto>

    @GET("in-car/active")
    @Headers("Content-Type:application/json")
    suspend fun readInCarActiveOrders(): List<IndexActiveOrdersDto>

    @GET("in-car/{orderId}")
    @Headers("Content-Type:application/json")
    suspend fun readInCarOrderDetails(
        @Path("orderId") orderId: String
    ): OrderDto

    /**
     * This has the same PATCH shape as userUpdateCafeMesraOrderStatus and differs only in its
     * path; both return the updated OrderDto.
     */
    @PATCH("in-car/{orderId}")
    @Headers("Content-Type:application/json")
    suspend fun userUpdateOrderStatus(
        @Path("orderId") orderId: String,
        @Body updateOrderDto: UpdateOrderDto
    ): OrderDto

    /**
     * Unlike revertStoreOrder, this suspends and throws on a non-2xx status instead of handing
     * back a Call.
     */
    @DELETE("in-car/{orderId}/cancel")
    @Headers("Content-Type:application/json")
    suspend fun cancelOrderByOrderId(
        @Path("orderId") orderId: String,
    ): OrderDto

    @Headers("Content-Type:application/json")
    @POST("in-car/calculate")
    suspend fun calculateCheckoutDiscount(
        @Body calculateOrderDto: CalculateOrderDto
    ): DiscountCalculationResultDto

    /**
     * Response<Unit> keeps the status code and drops the body. A non-2xx status comes back as an
     * unsuccessful Response, not as an exception.
     */
    @Headers("Content-Type:application/json")
    @PUT("consents/consent/{consentId}")
    suspend fun updateConsent(
        @Path("consentId") consentId: String,
        @Body userConsentInputDto: UserConsentInputDto,
    ): Response<Unit>

    /**
     * Takes the same CafeMesraCreateOrderInputDto as calculateCafeMesraOrderQuotation, so one
     * input object serves both pricing and creation. Like createInCarOrder, it returns a list of
     * orders.
     */
    @Headers("Content-Type:application/json")
    @POST("cafe-mesra")
    suspend fun createCafeMesraOrder(
        @Body createOrderInputDto: CafeMesraCreateOrderInputDto
    ): List<OrderDto>

    @GET("cafe-mesra/{orderId}")
    @Headers("Content-Type:application/json")
    suspend fun readCafeMesraOrderDetails(
        @Path("orderId") orderId: String
    ): OrderDto

    @GET("cafe-mesra/active")
    @Headers("Content-Type:application/json")
    suspend fun readCafeMesraActiveOrders(): List<IndexActiveOrdersDto>

    @PATCH("cafe-mesra/{orderId}")
    @Headers("Content-Type:application/json")
    suspend fun userUpdateCafeMesraOrderStatus(
        @Path("orderId") orderId: String,
        @Body updateOrderDto: UpdateOrderDto
    ): OrderDto

    /**
     * Posts the same input type as createCafeMesraOrder but returns a single quotation instead of
     * created orders.
     */
    @Headers("Content-Type:application/json")
    @POST("cafe-mesra/quotation")
    suspend fun calculateCafeMesraOrderQuotation(
        @Body createOrderInputDto: CafeMesraCreateOrderInputDto
    ): CafeMesraOrderQuotationDto

}
