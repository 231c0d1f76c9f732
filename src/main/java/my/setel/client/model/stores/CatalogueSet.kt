/*
 * Models a named set of catalogues as Gson parses it from JSON, with every field nullable so that
 * missing keys leave null. Status reuses the station status enum, and the timestamps stay as
 * unparsed strings.
 */
package my.setel.client.model.stores

import my.setel.client.model.stations.StationStatusEnum
import com.google.gson.annotations.SerializedName

data class CatalogueSet(
    @field:SerializedName("isDeleted")
    val isDeleted: Boolean? = null,
    @field:SerializedName("catalogueSetId")
    val catalogueSetId: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("status")
    val status: StationStatusEnum? = null,
    @field:SerializedName("catalogues")
    val catalogues: List<Catalogue>? = null,
    @field:SerializedName("createdAt")
    val createdAt: String? = null,
    @field:SerializedName("updatedAt")
    val updatedAt: String? = null
)
