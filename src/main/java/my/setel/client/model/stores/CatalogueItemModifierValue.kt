/*
 * Holds one modifier option that Gson reads from JSON by the serialized names and that can be
 * passed as a Parcelable. Its overrides make two options equal when id and selection match,
 * whatever their status, name or price.
 */
package my.setel.client.model.stores

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * modifier option
 */
@Parcelize
data class CatalogueItemModifierValue(

    @SerializedName("status")
    val status: StoreItemAvailabilityStatusEnum? = null,
    @SerializedName("optionId")
    val optionId: String? = null,
    @SerializedName("optionName")
    val optionName: String? = null,
    @SerializedName("optionPrice")
    val optionPrice: BigDecimal? = null,

    val selected: Boolean = false

) : Parcelable {

    // Only the option id and the selection state are compared.
    override fun equals(other: Any?): Boolean {
        if (other is CatalogueItemModifierValue) {
            return other.optionId == this.optionId && other.selected == this.selected
        }
        // Any other type falls through to Any's identity check. That check cannot match an object
        // of another type, so the result is false.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal options share a hash. For
        // example, a null id with selected true gives 31*0 + 1231 = 1231.
        return 31 * (optionId?.hashCode() ?: 0) + selected.hashCode()
    }

    override fun toString(): String {
        return "CatalogueItemModifierValue(status=$status, optionId=$optionId, optionName=$optionName, optionPrice=$optionPrice, selected=$selected)"
    }
}
