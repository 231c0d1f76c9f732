/*
 * Gson-mapped entity with an id, a type and an AttributesDto; every field may be null.
 */
package my.setel.client.model.attributes

import com.google.gson.annotations.SerializedName

data class EntityDto(
    @SerializedName("entityId")
    val entityId: String? = null,
    @SerializedName("entityType")
    val entityType: String? = null,
    @SerializedName("attributes")
    val attributes: AttributesDto? = null
)
