/*
 * Feature settings for personalised fuel values, which Gson reads from enable and fuelValues and
 * Android passes between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must use the same order: enable as an int flag, then the list size, then each value.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcel
import android.os.Parcelable
import my.setel.client.model.experience.FuelValue
import com.google.gson.annotations.SerializedName

data class PersonalisedFuelSettings(

    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("fuelValues")
    val fuelValues: List<FuelValue> = emptyList()
) : Parcelable {
    /**
     * A list with no values counts as disabled even when enable is true.
     */
    fun isEnabled(): Boolean = enable && fuelValues.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(fuelValues.size)
        for (fuelValue in fuelValues) {
            parcel.writeParcelable(fuelValue, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PersonalisedFuelSettings> {
        override fun createFromParcel(parcel: Parcel): PersonalisedFuelSettings {
            val enable = parcel.readInt() != 0
            val size = parcel.readInt()
            // readParcelable can return null, so the list is typed nullable until it is cast when
            // the settings are built.
            val fuelValues = ArrayList<FuelValue?>(size)
            // Reads exactly as many values as writeToParcel wrote, in the same order, so the bytes
            // stay aligned with what follows.
            for (i in 0 until size) {
                fuelValues.add(parcel.readParcelable<FuelValue>(PersonalisedFuelSettings::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return PersonalisedFuelSettings(enable, fuelValues as List<FuelValue>)
        }

        override fun newArray(size: Int): Array<PersonalisedFuelSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalisedFuelSettings> = Creator()
    }
}
