/*
 * Gson maps the JSON strings POSTPAID and PREPAID to the constants of the same name.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Values: POSTPAID,PREPAID
 */
@Suppress("EnumEntryName")
enum class SmartpayAccountPlan {

    @SerializedName("POSTPAID") POSTPAID,
    @SerializedName("PREPAID") PREPAID
}
