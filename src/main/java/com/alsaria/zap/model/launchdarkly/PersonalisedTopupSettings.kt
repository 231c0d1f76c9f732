/*
 * Feature settings for personalised top-up values, which Gson reads from enable, isIncentivised
 * and topupValues and Android passes between components as a Parcelable. writeToParcel writes
 * enable and isIncentivised as int flags, then the list size and each value, and
 * Creator.createFromParcel must read them back in exactly that order.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcel
import android.os.Parcelable
import my.setel.client.model.experience.TopupValue
import com.google.gson.annotations.SerializedName

data class PersonalisedTopupSettings(

    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("isIncentivised")
    val isIncentivised: Boolean = false,
    @SerializedName("topupValues")
    val topupValues: List<TopupValue> = emptyList()
) : Parcelable {
    /**
     * An empty topupValues list counts as disabled even when enable is true, whatever the value of
     * isIncentivised.
     */
    fun isEnabled(): Boolean = enable && topupValues.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
        // isIncentivised is written second, so createFromParcel must read it second, just after
        // enable.
        parcel.writeInt(if (isIncentivised) 1 else 0)
        parcel.writeInt(topupValues.size)
        for (topupValue in topupValues) {
            parcel.writeParcelable(topupValue, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PersonalisedTopupSettings> {
        override fun createFromParcel(parcel: Parcel): PersonalisedTopupSettings {
            val enable = parcel.readInt() != 0
            val isIncentivised = parcel.readInt() != 0
            val size = parcel.readInt()
            // readParcelable can return null, so items are collected as nullable and cast when the
            // settings are built.
            val topupValues = ArrayList<TopupValue?>(size)
            for (i in 0 until size) {
                topupValues.add(parcel.readParcelable<TopupValue>(PersonalisedTopupSettings::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return PersonalisedTopupSettings(enable, isIncentivised, topupValues as List<TopupValue>)
        }

        override fun newArray(size: Int): Array<PersonalisedTopupSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalisedTopupSettings> = Creator()
    }
}
