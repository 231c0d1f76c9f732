/*
 * Request body for a customer limitation check: amount and payment method are required, while the
 * reference type and circle id default to null.
 */
package my.setel.client.model.blacklist

import java.math.BigDecimal

import my.setel.client.model.payments.IndexTransactionsDto

import com.google.gson.annotations.SerializedName

data class CheckCustomerLimitationRequest(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("referenceType")
    val referenceType: IndexTransactionsDto.ReferenceType? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("circleId")
    val circleId: String? = null
)
