/*
 * Gson-mapped request body that names a service operation, its scope and string parameters to
 * subscribe to, with an optional user id.
 */
package my.setel.client.model.pubsub

import com.google.gson.annotations.SerializedName

data class SubscriptionInput(
    @SerializedName("service")
    val service: String,
    @SerializedName("operationId")
    val operationId: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("params")
    val params: Map<String, String>,
    @SerializedName("userId")
    val userId: String? = null
)
