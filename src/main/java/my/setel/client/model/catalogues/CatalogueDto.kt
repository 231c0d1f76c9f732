package my.setel.client.model.catalogues

import com.google.gson.annotations.SerializedName

/**
 * The catalogue's items; a catalogue with none may leave the list out.
 */
data class CatalogueDto(
    @SerializedName("catalogueItems") val catalogueItems: List<CatalogueItemDto>? = null,
)
