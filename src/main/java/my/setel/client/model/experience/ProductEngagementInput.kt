package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

/**
 * The property is named decisionId but goes out under the "slotId" key, so renaming the key breaks
 * the wire format.
 */
data class ProductEngagementInput(
    // Serialized under the "slotId" key
    @field:SerializedName("slotId")
    val decisionId: String
)
