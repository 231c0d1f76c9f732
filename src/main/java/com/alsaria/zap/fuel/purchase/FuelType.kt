/*
 * Describes one fuel grade for sale: display resources, receipt and API names, and prices. Gson
 * maps it by the serialized field names, and it is Parcelable so it can travel between Android
 * components. The companion holds four known grades. The icon and the API fuel name are both
 * chosen by matching apiKey against those grades. A FuelType built only from defaults has the
 * placeholder title, an empty key and a zero price, so it is never purchasable.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.alsaria.zap.R
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Date

// Title resource of a fuel type that has no real title
private const val NO_VALUE = R.string.fuel_type_no_value

@Parcelize
data class FuelType(
    @SerializedName("titleRes") @StringRes val titleRes: Int = NO_VALUE,
    @SerializedName("receiptName") val receiptName: String = "",
    @SerializedName("shortName") val shortName: String = "",
    @SerializedName("apiKey") val apiKey: String = "",
    @SerializedName("colorRes") @ColorRes val colorRes: Int = R.color.textSecondary,
    @SerializedName("currentPrice") val currentPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("oldPrice") val oldPrice: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("priceDiff") val priceDiff: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("subsidyPrice") val subsidyPrice: BigDecimal? = null,
    @SerializedName("startDate") val startDate: Date = Date(),
    @SerializedName("endDate") val endDate: Date = Date(),
    @SerializedName("selected") val selected: Boolean = false,
) : Parcelable {

    /**
     * All three checks must pass. A grade with price 0 or a blank apiKey is rejected even if its
     * title is real.
     */
    fun isPurchasable(): Boolean {
        return titleRes != NO_VALUE &&
            apiKey.isNotEmpty() &&
            currentPrice > BigDecimal.ZERO
    }

    @Keep
    @DrawableRes
    fun getIconRes(): Int {
        // The match is on apiKey alone, so a grade with other fields differing still gets the
        // known icon. Unknown or empty keys fall back to the RON95 icon.
        return when (apiKey) {
            PRIMAX_95.apiKey -> R.drawable.ic_fuel_ron95
            PRIMAX_97.apiKey -> R.drawable.ic_fuel_ron97
            DIESEL.apiKey -> R.drawable.ic_fuel_diesel
            EURO5.apiKey -> R.drawable.ic_fuel_euro5
            else -> R.drawable.ic_fuel_ron95
        }
    }

    @get:Keep
    val apiFuelName: String?
        get() {
            // Unlike the icon, an unknown key yields null here rather than a RON95 default, so
            // callers must handle the missing name.
            return when (findByApiKey(apiKey)) {
                PRIMAX_95 -> "ron_95"
                PRIMAX_97 -> "ron_97"
                DIESEL -> "diesel"
                EURO5 -> "euro_5"
                else -> null
            }
        }

    /**
     * Subtracts the subsidy when one is present, for example current price 2.05 minus subsidy 0.50
     * gives 1.55. Without a subsidy, the current price is returned unchanged.
     */
    @Keep
    fun getNetPrice(): BigDecimal {
        return if (subsidyPrice != null) {
            currentPrice.minus(subsidyPrice)
        } else {
            currentPrice
        }
    }

    companion object {
        val PRIMAX_95 = FuelType(
            titleRes = R.string.fuel_primax_95,
            receiptName = "PRIMAX 95",
            shortName = "RON95",
            apiKey = "fuel_primax_95",
            colorRes = R.color.coreBrandYellow,
        )

        val PRIMAX_97 = FuelType(
            titleRes = R.string.fuel_primax_97,
            receiptName = "PRIMAX 97",
            shortName = "RON97",
            apiKey = "fuel_primax_97",
            colorRes = R.color.coreBrandRed,
        )

        val DIESEL = FuelType(
            titleRes = R.string.fuel_dynamic_diesel,
            receiptName = "DIESEL",
            shortName = "DIESEL",
            apiKey = "fuel_dynamic_diesel",
            colorRes = R.color.coreBrandGreen,
        )

        val EURO5 = FuelType(
            titleRes = R.string.fuel_euro_5_diesel,
            receiptName = "EURO5",
            shortName = "EURO5",
            apiKey = "fuel_euro_5_diesel",
            colorRes = R.color.coreBrandBlue,
        )

        /**
         * Builds a new list on each call in a fixed order. findByApiKey depends on it and returns
         * the first grade whose key matches.
         */
        fun getAllFuelTypes(): List<FuelType> {
            return listOf(
                PRIMAX_95,
                PRIMAX_97,
                DIESEL,
                EURO5,
            )
        }

        fun findByApiKey(apiKey: String): FuelType? {
            // Returns null when no grade has this key, including for an empty string.
            return getAllFuelTypes().find { it.apiKey == apiKey }
        }
    }
}
