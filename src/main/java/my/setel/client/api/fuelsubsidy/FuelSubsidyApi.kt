/*
 * Declares Retrofit endpoints for subsidised fuel purchases. A subsidy breakdown can be requested
 * for an amount or volume, a purchase can be posted, and its record can be read back by reference
 * id.
 */
package my.setel.client.api.fuelsubsidy

import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.fuelsubsidy.PaymentSuccessTransactionDto
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import my.setel.client.model.fuelsubsidy.SubsidyPurchaseInputDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FuelSubsidyApi {
    /**
     * The pin token is sent in the x-pin-token header. A null token leaves that header out.
     */
    @POST("purchase")
    suspend fun fuelPurchaseByStaticQR(@Header("x-pin-token") pinToken: kotlin.String?, @Body payWithScanQRCodeInput: SubsidyPurchaseInputDto): PaymentSuccessTransactionDto

    /**
     * Each null BigDecimal or enum argument is dropped from the query string. A non-null
     * BigDecimal is sent as its string form, so 10.50 goes out as 10.50.
     */
    @GET("amount/amount-breakdown-by-purchase-amount")
    suspend fun getSubsidyAmountBreakdownByPurchaseAmount(@Query("purchaseType") purchaseType: kotlin.String, @Query("monetaryAmount") monetaryAmount: java.math.BigDecimal?, @Query("volumeQuantity") volumeQuantity: java.math.BigDecimal?, @Query("typeOfFuel") typeOfFuel: FuelPriceDto.FuelTypeEnum?, @Query("walletBalance") walletBalance: java.math.BigDecimal?): SubsidyBreakdownResponse

    @GET("purchase/{referenceId}")
    suspend fun readFuelSubsidyTransaction(@Path("referenceId") referenceId: kotlin.String): SubsidyBreakdownResponse
}
