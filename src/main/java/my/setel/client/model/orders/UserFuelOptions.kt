/*
 * Holds fuel order limits and presets (money amounts, volumes, preset buttons and a pulse count
 * ratio) that Gson reads from JSON under the keys named here and that Android passes between
 * components as a Parcelable.
 */
package my.setel.client.model.orders

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; a
 * missing JSON key therefore keeps its default (no presetAmounts gives 20, 40, 60), and
 * maxFullTankVolume is ZERO after parsing.
 */
@Parcelize
data class UserFuelOptions(
    @SerializedName("minFullTankAmount")
    val minFullTankAmount: BigDecimal = BigDecimal(5),
    @SerializedName("fullTankAmount")
    val fullTankAmount: BigDecimal = BigDecimal(100),
    @SerializedName("maxFullTankAmount")
    val maxFullTankAmount: BigDecimal = BigDecimal(500),
    @SerializedName("minFullTankVolume")
    val minFullTankVolume: BigDecimal = BigDecimal(4),
    @SerializedName("fullTankVolume")
    val fullTankVolume: BigDecimal = BigDecimal(80),
    @SerializedName("minAmount")
    val minAmount: BigDecimal = BigDecimal(3),
    @SerializedName("maxAmount")
    val maxAmount: BigDecimal = BigDecimal(500),
    @SerializedName("minVolume")
    val minVolume: BigDecimal = BigDecimal(1),
    @SerializedName("presetAmounts")
    val presetAmounts: List<Int> = listOf(20, 40, 60),
    @SerializedName("presetVolumes")
    val presetVolumes: List<Int> = listOf(10,20,30),
    @SerializedName("pulseCountRatio")
    val pulseCountRatio: BigDecimal = BigDecimal.ONE,
    // Not serialized to/from JSON, but still written to the parcel
    @Transient
    val maxFullTankVolume: BigDecimal = BigDecimal.ZERO

) : Parcelable
