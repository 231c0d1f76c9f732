/*
 * Carries the player's playlist position and identifiers at dismissal, plus whether the exit was
 * automatic, through a Parcel with hand-written serialisation. writeToParcel and
 * DismissResultCreator.createFromParcel must handle the fields in the same order. The CREATOR
 * field is how Android finds the creator when unparcelling.
 */
package com.alsaria.zap.dashboard.alrovio

import android.os.Parcel
import android.os.Parcelable

data class VideoDismissResult(
    val currentPlaylistPosition: Int,
    val currentPlaylistKey: String?,
    val currentPlaylistName: String?,
    val currentVideoId: String?,
    val currentVideoName: String?,
    val isAutoExit: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Each write must match a read in createFromParcel one to one and in the same order.
        // Nullable strings go through writeString, which accepts null, and the Boolean is stored
        // as 1 or 0.
        dest.apply {
            writeInt(currentPlaylistPosition)
            writeString(currentPlaylistKey)
            writeString(currentPlaylistName)
            writeString(currentVideoId)
            writeString(currentVideoName)
            writeInt(if (isAutoExit) 1 else 0)
        }
    }

    class DismissResultCreator : Parcelable.Creator<VideoDismissResult> {
        override fun createFromParcel(parcel: Parcel): VideoDismissResult {
            // Any nonzero int read back gives true for isAutoExit.
            return VideoDismissResult(
                currentPlaylistPosition = parcel.readInt(),
                currentPlaylistKey = parcel.readString(),
                currentPlaylistName = parcel.readString(),
                currentVideoId = parcel.readString(),
                currentVideoName = parcel.readString(),
                isAutoExit = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VideoDismissResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoDismissResult> = DismissResultCreator()
    }
}
