package my.setel.client.model.orders

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Parcelable fuel limits; each default applies when the field is absent, so an options object
 * built with no arguments still has usable bounds, e.g. amounts between 3 and 500 and presets 20,
 * 40 and 60.
 */
@Parcelize
data class UserFuelOptions(
    @c_2("minFullTankAmount")
    val minFullTankAmount: BigDecimal = BigDecimal(5),
    @c_2("fullTankAmount")
    val fullTankAmount: BigDecimal = BigDecimal(100),
    @c_2("maxFullTankAmount")
    val maxFullTankAmount: BigDecimal = BigDecimal(500),
    @c_2("minFullTankVolume")
    val minFullTankVolume: BigDecimal = BigDecimal(4),
    @c_2("fullTankVolume")
    val fullTankVolume: BigDecimal = BigDecimal(80),
    @c_2("minAmount")
    val minAmount: BigDecimal = BigDecimal(3),
    @c_2("maxAmount")
    val maxAmount: BigDecimal = BigDecimal(500),
    @c_2("minVolume")
    val minVolume: BigDecimal = BigDecimal(1),
    @c_2("presetAmounts")
    val presetAmounts: List<Int> = listOf(20, 40, 60),
    @c_2("presetVolumes")
    val presetVolumes: List<Int> = listOf(10,20,30),
    // Not serialized to/from JSON, but still written to the parcel
    @Transient
    val maxFullTankVolume: BigDecimal = BigDecimal.ZERO

) : Parcelable
