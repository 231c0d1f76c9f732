/*
 * Carries paging data from a catalogue response; nextPage stays null when the JSON omits it.
 */
package my.setel.client.model.stores

import com.google.gson.annotations.SerializedName

data class CatalogueMetaData(
    @field:SerializedName("nextPage")
    val nextPage: Int? = null
)
