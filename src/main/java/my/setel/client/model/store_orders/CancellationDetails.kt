/*
 * Wraps an optional cancellation reason type string, null when absent.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

data class CancellationDetails(
    @SerializedName("cancellationReasonType")
    val cancellationReasonType: String? = null
)
