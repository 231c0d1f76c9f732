/*
 * Holds a store brand's name and logo URL, either of which may be null.
 */
package my.setel.client.model.stores

import com.google.gson.annotations.SerializedName

data class StoreBrand(
    @SerializedName("name") val name: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null
)
