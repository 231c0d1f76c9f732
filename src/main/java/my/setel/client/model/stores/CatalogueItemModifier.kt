package my.setel.client.model.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * modifierId is the only required field; options are read into values.
 */
@Parcelize
data class CatalogueItemModifier(
    @c_2("modifierId") val modifierId: String,
    @c_2("condition") val condition: StoreItemOptionConditionEnum? = null,
    @c_2("name") val name: String? = null,
    @c_2("quantity") val quantity: ItemQuantityRule? = null,
    @c_2("options") val values: List<CatalogueItemModifierValue>? = null
): Parcelable
