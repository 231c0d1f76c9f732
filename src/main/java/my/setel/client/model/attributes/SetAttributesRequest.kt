/*
 * Request body of attribute values keyed by string; actionType defaults to set.
 */
package my.setel.client.model.attributes

import com.google.gson.annotations.SerializedName

data class SetAttributesRequest(
    @SerializedName("attributes")
    val attributes: HashMap<String, Any>,
    @SerializedName("actionType")
    val actionType: String = "set"
)
