/*
 * Holds a vehicle color's type label and hex value, made Parcelable through Parcelize, with
 * case-insensitive checks for the "Other" and "White" labels.
 */
package my.setel.client.model.vehicle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class VehicleColor(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("hexColor")
    val hexColor: String? = null,
) : Parcelable {
    /**
     * Also counts as other when hexColor is null or empty, whatever the type; a null type matches
     * neither label.
     */
    val isOther: Boolean
        get() = type.equals("Other", true) || hexColor.isNullOrEmpty()

    val isWhite: Boolean
        get() = type.equals("White", true)
}
