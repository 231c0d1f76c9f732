/*
 * Holds one deal catalogue as Gson reads it from JSON. The id, title, variant and icon fields are
 * declared non-null, while score, timestamps and activeDealsCount are optional.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class CatalogueDto(
    @SerializedName("_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("variant") val variant: Variant,
    @SerializedName("score") val score: Int? = null,
    @SerializedName("icon") val icon: WithUrlDto,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("activeDealsCount") val activeDealsCount: Int? = null
)
