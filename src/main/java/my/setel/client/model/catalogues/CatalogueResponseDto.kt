package my.setel.client.model.catalogues

import com.google.gson.annotations.SerializedName

/**
 * A public catalogue of items, as the compacted-items call returns it.
 */
data class CatalogueResponseDto(
    @SerializedName("catalogue") val catalogue: CatalogueDto? = null,
)
