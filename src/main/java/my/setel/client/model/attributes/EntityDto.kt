package my.setel.client.model.attributes

import u5.c_2

/**
 * All fields default to null; callers must handle a missing id, type or attributes.
 */
data class EntityDto(
    @c_2("entityId")
    val entityId: String? = null,
    @c_2("entityType")
    val entityType: String? = null,
    @c_2("attributes")
    val attributes: AttributesDto? = null
)
