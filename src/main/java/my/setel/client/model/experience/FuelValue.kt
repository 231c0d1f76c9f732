/*
 * Carries a keyed set of preset top-up amounts and fuel volumes, parcelable so it can travel
 * between Android components.
 */
package my.setel.client.model.experience

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Fuel Value
 */
@Parcelize
data class FuelValue constructor(
    @SerializedName("key") val key: String? = null,
    @SerializedName("amounts") val amounts: List<Int>? = null,
    @SerializedName("volumes") val volumes: List<Int>? = null
) : Parcelable {
    /**
     * True only when both lists exist and each holds exactly three entries; a null list or any
     * other size fails.
     */
    fun isValuesValid(): Boolean = isAmountsValid() && isVolumesValid()

    private fun isAmountsValid(): Boolean =
        amounts != null && amounts.size == AMOUNT_PRESET_COUNT

    private fun isVolumesValid(): Boolean =
        volumes != null && volumes.size == LITRE_PRESET_COUNT
}
