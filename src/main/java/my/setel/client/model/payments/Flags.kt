/*
 * Holds three optional boolean payment flags read from JSON by Gson; each defaults to null when
 * its key is absent.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class Flags(
    @SerializedName("isExecutedBackground") val isExecutedBackground: Boolean? = null,
    @SerializedName("isUsedForCardTerus2") val isUsedForCardTerus2: Boolean? = null,
    @SerializedName("isExternalIntegratorPayment") val isExternalIntegratorPayment: Boolean? = null
)
