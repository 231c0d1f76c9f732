/*
 * Describes a catalogue option with its list of possible values, read from JSON by the Gson names
 * and passed as a Parcelable. equals compares every field, and the values list is compared element
 * by element through CatalogueItemOptionValue.equals. hashCode is the data-class one built from
 * those same fields.
 */
package my.setel.client.model.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * catalogue item option
 */
@Parcelize
data class CatalogueItemOption(

    @SerializedName("status")
    val status: StoreItemAvailabilityStatusEnum? = null,
    @SerializedName("optionId")
    val optionId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("values")
    val values: List<CatalogueItemOptionValue>? = null

) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CatalogueItemOption) {
            return false
        }

        if (this.status != other.status) {
            return false
        }
        if (this.optionId != other.optionId) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.displayName != other.displayName) {
            return false
        }
        // List equality needs the same size and order. A null list equals only another null list,
        // so null and an empty list differ.
        if (this.values != other.values) {
            return false
        }
        return true
    }

    /**
     * Nested values print through CatalogueItemOptionValue.toString.
     */
    override fun toString(): String {
        return "CatalogueItemOption(status=$status, optionId=$optionId, name=$name, displayName=$displayName, values=$values)"
    }
}
