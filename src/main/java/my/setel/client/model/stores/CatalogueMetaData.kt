package my.setel.client.model.stores

import serialization.SerializedName

/**
 * A null nextPage means there is no further page to request.
 */
data class CatalogueMetaData(
    @field:SerializedName("nextPage")
    val nextPage: Int? = null
)
