package my.setel.client.model.payments

import u5.SerializedName

/**
 * Values: POSTPAID,PREPAID
 */
@Suppress("EnumEntryName")
enum class SmartpayAccountPlan {

    @SerializedName("POSTPAID") POSTPAID,
    @SerializedName("PREPAID") PREPAID
}
