package my.setel.client.model.attributes

import u5.c_2

/**
 * Attributes must always be given; actionType falls back to "set" when omitted.
 */
data class SetAttributesRequest(
    @c_2("attributes")
    val attributes: HashMap<String, Any>,
    @c_2("actionType")
    val actionType: String = "set"
)
