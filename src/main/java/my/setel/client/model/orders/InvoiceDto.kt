/*
 * Gson model of a fuel order's invoice. Ids and the two transaction timestamps sit at the top
 * level, and the money totals are nullable Floats. Merchant and Fuel are nested objects, and Fuel
 * wraps the Order holding the pumped figures. Each nested class maps one JSON object by key, and
 * any of its fields may be null.
 */
package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Invoice of a fuel order: the totals, the merchant that issued it and the fuel that was pumped.
 */
data class InvoiceDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("paymentAuthorizationId")
    val paymentAuthorizationId: String? = null,
    @SerializedName("transactionCreatedAt")
    val transactionCreatedAt: Date? = null,
    @SerializedName("transactionCompletedAt")
    val transactionCompletedAt: Date? = null,
    @SerializedName("subTotalWithoutGST")
    val subTotalWithoutGST: Float? = null,
    @SerializedName("totalGSTAmount")
    val totalGSTAmount: Float? = null,
    @SerializedName("grandTotal")
    val grandTotal: Float? = null,
    @SerializedName("merchant")
    val merchant: Merchant? = null,
    @SerializedName("fuel")
    val fuel: Fuel? = null
) {

    /**
     * Maps the "merchant" object: the merchant's phone number and GST registration number, both
     * kept as strings.
     */
    data class Merchant(
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,
        @SerializedName("gstNumber")
        val gstNumber: String? = null
    )

    /**
     * Maps the "fuel" object: the grade name plus the nested "order" object with the completed
     * figures.
     */
    data class Fuel(
        @SerializedName("fuelGrade")
        val fuelGrade: String? = null,
        @SerializedName("order")
        val order: Order? = null
    )

    /**
     * Holds the completed amount, volume and price per unit of the pumped fuel, each as a nullable
     * Float.
     */
    data class Order(
        @SerializedName("completedAmount")
        val completedAmount: Float? = null,
        @SerializedName("completedVolume")
        val completedVolume: Float? = null,
        @SerializedName("pricePerUnit")
        val pricePerUnit: Float? = null
    )
}
