/*
 * Carries one list option, a label and a selected flag, across a Parcel by hand: writeToParcel
 * writes the label, then the flag as 1 or 0, and CREATOR rebuilds the option through the private
 * constructor.
 */
package com.alsaria.zap.profile.editic.dialog.adapter

import android.os.Parcel
import android.os.Parcelable

data class IdType(val idType: String, val isSelected: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdType> = object : Parcelable.Creator<IdType> {
            override fun createFromParcel(source: Parcel): IdType {
                return IdType(source)
            }

            override fun newArray(size: Int): Array<IdType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(idType)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a null label fails the !! check.
     */
    private constructor(parcel: Parcel) : this(
        idType = parcel.readString()!!,
        isSelected = parcel.readInt() != 0,
    )
}
