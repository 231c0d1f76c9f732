/*
 * Describes one catalogue item modifier, read from JSON through Gson names and Parcelable.
 */
package my.setel.client.model.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Only modifierId has no default; the JSON key options fills the values property.
 */
@Parcelize
data class CatalogueItemModifier(
    @SerializedName("modifierId") val modifierId: String,
    @SerializedName("condition") val condition: StoreItemOptionConditionEnum? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: ItemQuantityRule? = null,
    @SerializedName("options") val values: List<CatalogueItemModifierValue>? = null
): Parcelable
