/*
 * Gson-mapped reply to a subscription request that echoes the service, operation, scope and
 * parameters and adds the subscription URL and user id.
 */
package my.setel.client.model.pubsub

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class SubscriptionResult(
    @SerializedName("subUrl")
    val subUrl: String,
    @SerializedName("service")
    val service: String,
    @SerializedName("operationId")
    val operationId: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("params")
    val params: HashMap<String, String>,
    @SerializedName("userId")
    val userId: String
)
