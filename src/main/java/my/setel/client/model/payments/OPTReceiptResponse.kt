/*
 * Holds an order receipt as Gson reads it from JSON by the SerializedName keys, and is Parcelable
 * through Parcelize so it can be passed between Android components. Every property has a default,
 * so it can be built with no arguments.
 */
package my.setel.client.model.payments

import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys stationInfo and taxInvoiceNumber fill station and tax. amount, products and
 * referenceMeta default to zero, an empty list and a new ReferenceMeta rather than null.
 */
@Parcelize
data class OPTReceiptResponse(

        @SerializedName("createdAt")
        val createdAt: Date? = null,

        @SerializedName("referenceId")
        val referenceId: String? = null,

        @SerializedName("amount")
        val amount: BigDecimal = BigDecimal.ZERO,

        @SerializedName("products")
        val products: List<OPTOrderItemDto> = listOf(),

        @SerializedName("loyalty")
        val loyalty: LoyaltyOPTDto? = null,

        @SerializedName("stationInfo")
        val station: StationOPTDto? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("taxInvoiceNumber")
        val tax: String? = null,

        @SerializedName("referenceMeta")
        val referenceMeta: ReferenceMeta = ReferenceMeta(),

) : Parcelable
