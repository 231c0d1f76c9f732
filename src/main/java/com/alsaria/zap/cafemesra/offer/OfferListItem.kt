/*
 * Models list rows as either an offer or a loading placeholder, each written by hand as Parcelable
 * so it can pass through a Parcel. Offer writes its ten fields in a fixed order, and OfferCreator
 * reads them back in that same order. Reordering one side without the other shifts every later
 * value. Loading writes one int marker, which its creator reads and discards before returning the
 * single object.
 */
package com.alsaria.zap.cafemesra.offer

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed class OfferListItem : Parcelable {
    data class Offer(
        val id: String? = null,
        val code: String? = null,
        val title: String? = null,
        val description: String? = null,
        val termsAndConditions: String? = null,
        val iconUrl: String? = null,
        val useBefore: Date? = null,
        val isEligible: Boolean = false,
        val isSelected: Boolean = false,
        val ineligibleMessages: List<String>? = null,
    ) : OfferListItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(code)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(termsAndConditions)
            dest.writeString(iconUrl)
            // writeSerializable accepts null, so a missing useBefore comes back as null, which the
            // cast to Date? in createFromParcel allows.
            dest.writeSerializable(useBefore)
            // Booleans are stored as the ints 1 or 0, and reading treats any nonzero value as
            // true.
            dest.writeInt(if (isEligible) 1 else 0)
            dest.writeInt(if (isSelected) 1 else 0)
            dest.writeStringList(ineligibleMessages)
        }

        class OfferCreator : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer = with(parcel) {
                // Reads in exactly the order writeToParcel wrote: six strings, then the date, then
                // two ints, then the string list.
                return Offer(
                    id = readString(),
                    code = readString(),
                    title = readString(),
                    description = readString(),
                    termsAndConditions = readString(),
                    iconUrl = readString(),
                    useBefore = readSerializable() as Date?,
                    isEligible = readInt() != 0,
                    isSelected = readInt() != 0,
                    ineligibleMessages = createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
        }
    }

    data object Loading : OfferListItem() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class LoadingCreator : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // Consumes the marker int written by writeToParcel so the parcel position moves
                // past it; the value read is ignored.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }
    }
}
