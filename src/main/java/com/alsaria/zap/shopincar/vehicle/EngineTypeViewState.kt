/*
 * Hand-written Parcelable for one engine-type option and its selected flag, so it can be stored in
 * a Bundle.
 */
package com.alsaria.zap.shopincar.vehicle

import android.os.Parcel
import android.os.Parcelable

data class EngineTypeViewState(
    val name: String,
    val isSelected: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The Boolean is written as the Int 1 or 0; createFromParcel must read the name and then
        // the Int in this order, and any non-zero value reads back as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EngineTypeViewState> = object : Parcelable.Creator<EngineTypeViewState> {
            override fun createFromParcel(parcel: Parcel): EngineTypeViewState = EngineTypeViewState(
                name = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<EngineTypeViewState>(size)
        }
    }
}
