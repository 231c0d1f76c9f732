package my.setel.client.model.experience

import y8.c_2

/**
 * The property is named decisionId but goes out under the "slotId" key, so renaming the key breaks
 * the wire format.
 */
data class ProductEngagementInput(
    // Serialized under the "slotId" key
    @field:c_2("slotId")
    val decisionId: String
)
