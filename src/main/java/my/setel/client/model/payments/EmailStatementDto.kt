/*
 * Holds the request body for emailing a statement, serialized by Gson under the shown keys; type
 * and email are required, the rest default to null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class EmailStatementDto(

    @SerializedName("type") val type: String,

    @SerializedName("startDate") val startDate: String? = null,

    @SerializedName("endDate") val endDate: String? = null,

    @SerializedName("referenceType") val referenceType: String? = null,

    @SerializedName("isCircleTransaction") val isCircleTransaction: Boolean? = null,

    @SerializedName("email") val email: String

)
