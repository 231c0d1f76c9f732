package my.setel.client.model.store_orders

import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.PaymentMetaData
import u5.c_2

/**
 * Request body for generating an OTAC. Every field is optional and defaults to null, so callers
 * set only what applies, such as subsidy details.
 */
data class GenerateOtacInput (

    @c_2("paymentProvider")
    val paymentProvider: String? = null,

    @c_2("paymentMetaData")
    val paymentMetaData: PaymentMetaData? = null,

    @c_2("retailerId")
    val retailerId: String? = null,

    @c_2("isSubsidy")
    val isSubsidy: Boolean? = null,

    @c_2("subsidyInfo")
    val subsidyInfo: FuelSubsidyInfo? = null,

    @c_2("subsidyBalance")
    val subsidyBalance: BigDecimal? = null

)
