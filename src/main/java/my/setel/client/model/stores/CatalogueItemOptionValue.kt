/*
 * Holds one value of a catalogue option, read from JSON via the Gson names and passed as a
 * Parcelable, plus a selected flag with no serialized name. equals checks each field in turn and
 * returns false at the first mismatch. hashCode is the data-class one over the same fields, which
 * keeps the two consistent.
 */
package my.setel.client.model.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * catalogue item option value
 */
@Parcelize
data class CatalogueItemOptionValue(

    @SerializedName("status")
    val status: StoreItemAvailabilityStatusEnum? = null,
    @SerializedName("optionValueId")
    val optionValueId: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("display")
    val display: String? = null,

    val selected: Boolean = false

) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CatalogueItemOptionValue) {
            return false
        }

        if (this.status != other.status) {
            return false
        }
        if (this.optionValueId != other.optionValueId) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        if (this.display != other.display) {
            return false
        }
        // Selection counts toward equality. A CatalogueItemOption holding a selected copy of a
        // value therefore does not equal one holding the unselected copy.
        if (this.selected != other.selected) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "CatalogueItemOptionValue(" +
                "status=$status, " +
                "optionValueId=$optionValueId, " +
                "value=$value, " +
                "display=$display, " +
                "selected=$selected" +
                ")"
    }


}
