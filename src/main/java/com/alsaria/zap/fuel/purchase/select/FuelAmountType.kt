/*
 * Enum that chooses whether a fuel purchase is entered as a money amount or as a volume. apiKey
 * and the Gson serialized name hold the same string, while the parcel form stores only the
 * constant name.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class FuelAmountType(
    val apiKey: String,
) : Parcelable {
    @SerializedName("amount")
    RINGGIT("amount"),
    @SerializedName("volume")
    LITRES("volume"),
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(name)
    }

    internal companion object CREATOR : Parcelable.Creator<FuelAmountType> {
        override fun createFromParcel(parcel: Parcel): FuelAmountType {
            // Reads back the constant name written by writeToParcel; valueOf throws when the name
            // matches no constant.
            return FuelAmountType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FuelAmountType?> {
            return arrayOfNulls(size)
        }
    }
}
