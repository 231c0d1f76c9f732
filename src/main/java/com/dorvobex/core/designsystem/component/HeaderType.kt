/*
 * Models which header a surface shows as a closed set of cases and makes each case Parcelable. The
 * four object cases each write a single int marker and read it back, then return the existing
 * singleton, so identity survives a round trip. Title alone carries data and writes its one
 * string. Each case exposes its own static CREATOR, which the Android framework finds by
 * reflection when reading.
 */
package com.dorvobex.core.designsystem.component

import android.os.Parcel
import android.os.Parcelable

/**
 * Types of headers that can be displayed.
 */
sealed class HeaderType : Parcelable {
    /** Header with no additional elements */
    data object None : HeaderType() {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Writes one 4-byte int. createFromParcel must read exactly this back, or later values
            // in the same parcel are read from the wrong position.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<None> = NoneCreator()

        class NoneCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // The value is discarded; reading it only moves past the marker that writeToParcel
                // wrote.
                parcel.readInt()
                return None
            }

            // Returns size empty slots for the framework to fill; for example, newArray(3) gives
            // [null, null, null].
            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }
    
    /** Header with a close button */
    data object CloseButton : HeaderType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CloseButton> = CloseButtonCreator()

        class CloseButtonCreator : Parcelable.Creator<CloseButton> {
            override fun createFromParcel(parcel: Parcel): CloseButton {
                parcel.readInt()
                return CloseButton
            }

            override fun newArray(size: Int): Array<CloseButton?> = arrayOfNulls(size)
        }
    }
    
    /** Header with a title */
    data class Title(
        val title: String,
    ) : HeaderType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> =
                object : Parcelable.Creator<Title> {
                    // If the parcel holds a null string here, the !! throws a
                    // NullPointerException, so a Title never has a null title. Example:
                    // Title("Hi") writes "Hi" and reads back as an equal Title("Hi").
                    override fun createFromParcel(parcel: Parcel): Title = Title(parcel.readString()!!)

                    override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
                }
        }
    }
    
    /**
     * Barebone header with just a back button
     */
    data object BackButton : HeaderType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BackButton> = BackButtonCreator()

        class BackButtonCreator : Parcelable.Creator<BackButton> {
            override fun createFromParcel(parcel: Parcel): BackButton {
                parcel.readInt()
                return BackButton
            }

            override fun newArray(size: Int): Array<BackButton?> = arrayOfNulls(size)
        }
    }

    /** Header with a drag handle */
    data object DragHandle : HeaderType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The marker value is the same for every object case and carries no type, so the
            // reader must already know which CREATOR to use.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DragHandle> = DragHandleCreator()

        class DragHandleCreator : Parcelable.Creator<DragHandle> {
            override fun createFromParcel(parcel: Parcel): DragHandle {
                parcel.readInt()
                return DragHandle
            }

            override fun newArray(size: Int): Array<DragHandle?> = arrayOfNulls(size)
        }
    }
}
