/*
 * Per-level member limits (junior 2, explorer 3, hero 5 by default) with a hand-written
 * Parcelable, so they can pass through an Android Parcel. writeToParcel and createFromParcel must
 * stay in step.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaxMembersPerLevelSettings(
    @SerializedName("junior")
    val junior: Int = 2,
    @SerializedName("explorer")
    val explorer: Int = 3,
    @SerializedName("hero")
    val hero: Int = 5
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes in the order junior, explorer, hero, which must match the readInt order in
     * createFromParcel; otherwise the values swap silently.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(junior)
        writeInt(explorer)
        writeInt(hero)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaxMembersPerLevelSettings> = Creator()
    }

    class Creator : Parcelable.Creator<MaxMembersPerLevelSettings> {
        override fun createFromParcel(parcel: Parcel) = MaxMembersPerLevelSettings(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MaxMembersPerLevelSettings>(size)
    }
}
