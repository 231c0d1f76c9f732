package my.setel.client.model.maintenance

import com.google.gson.annotations.SerializedName

/**
 * The URL of the event stream that pushes system maintenance state.
 */
data class SubscribeToSystemStateUpdatesSuccess(
    @SerializedName("subscriptionUrl")
    val subscriptionUrl: String
)
