/*
 * Models the items of a next-best-action list as either a card with its display data or a loading
 * placeholder, and lets both be passed through an Android Parcel. A card writes its fields in a
 * fixed order, and its creator reads them back in that same order. The nullable description is
 * preceded by a presence flag. The placeholder writes one int, which its creator reads and
 * discards before returning the single Loading object.
 */
package com.alsaria.zap.dashboard.nextBestAction

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText

sealed class ItemNextBestAction : Parcelable {
    data class NextBestAction(
        val cardId: String,
        val isViewed: Boolean,
        val description: MultilingualText?,
        val imageUrl: String?,
        val actionUrl: String?,
        val ctaText : String?,
        val cardCategory : String?,
        val backgroundColorHex : String?,
        val rewardsLabel : String?,
        val hasMultiTiles : Boolean,
        val hasRewardsLabel : Boolean
    ) : ItemNextBestAction() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardId)
            // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
            dest.writeInt(if (isViewed) 1 else 0)
            // The 0 or 1 flag tells createFromParcel whether the MultilingualText's own data
            // follows.
            if (description == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                description.writeToParcel(dest, flags)
            }
            dest.writeString(imageUrl)
            dest.writeString(actionUrl)
            dest.writeString(ctaText)
            dest.writeString(cardCategory)
            dest.writeString(backgroundColorHex)
            dest.writeString(rewardsLabel)
            dest.writeInt(if (hasMultiTiles) 1 else 0)
            dest.writeInt(if(hasRewardsLabel) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<NextBestAction> {
            /**
             * Fields must be read in exactly the order writeToParcel wrote them, or every later
             * value shifts. A null cardId read here throws.
             */
            override fun createFromParcel(parcel: Parcel): NextBestAction = NextBestAction(
                cardId = parcel.readString()!!,
                isViewed = parcel.readInt() != 0,
                description = if (parcel.readInt() == 0) null else MultilingualText.CREATOR.createFromParcel(parcel),
                imageUrl = parcel.readString(),
                actionUrl = parcel.readString(),
                ctaText = parcel.readString(),
                cardCategory = parcel.readString(),
                backgroundColorHex = parcel.readString(),
                rewardsLabel = parcel.readString(),
                hasMultiTiles = parcel.readInt() != 0,
                hasRewardsLabel = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<NextBestAction?> = arrayOfNulls(size)
        }
    }

    data object Loading : ItemNextBestAction() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()

        class LoadingCreator : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // The value is ignored, but reading it keeps the parcel position in step with
                // writeToParcel.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }
}
