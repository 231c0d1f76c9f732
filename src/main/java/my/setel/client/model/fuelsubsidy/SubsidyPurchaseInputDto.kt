/*
 * Holds the fields of a fuel subsidy purchase request, and Gson maps each one to the JSON key of
 * the same name. Every field is nullable.
 */
package my.setel.client.model.fuelsubsidy

import java.math.BigDecimal

import my.setel.client.model.payments.EWalletPayMethodData
import my.setel.client.model.payments.IndexTransactionsDto

import com.google.gson.annotations.SerializedName

data class SubsidyPurchaseInputDto(
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("paymentSubmethod") val paymentSubmethod: String? = null,
    @SerializedName("amount") val amount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("referenceType") val referenceType: IndexTransactionsDto.ReferenceType? = null,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("paymentMethodData") val paymentMethodData: EWalletPayMethodData? = null,
    @SerializedName("paymentMethodId") val paymentMethodId: String? = null
)
