package my.setel.client.model.experience

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Fuel Value
 */
@Parcelize
data class FuelValue constructor(
    @c_2("key") val key: String? = null,
    @c_2("amounts") val amounts: List<Int>? = null,
    @c_2("volumes") val volumes: List<Int>? = null
) : Parcelable {
    /**
     * True only when both lists exist and each holds exactly three entries, since both preset
     * counts are 3.
     */
    fun isValuesValid(): Boolean = isAmountsValid() && isVolumesValid()

    private fun isAmountsValid(): Boolean =
        amounts != null && amounts.size == AMOUNT_PRESET_COUNT

    private fun isVolumesValid(): Boolean =
        volumes != null && volumes.size == LITRE_PRESET_COUNT
}
