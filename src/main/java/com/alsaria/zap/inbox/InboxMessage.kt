/*
 * Carries one inbox message between Android components through a Parcel. writeToParcel writes the
 * twelve fields in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two sequences must stay aligned field for field. Booleans travel as the ints 1 or
 * 0, and the date travels as a Serializable.
 */
package com.alsaria.zap.inbox

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class InboxMessage(
    val id: String,
    val headline: String,
    val summary: String,
    val title: String,
    val description: String,
    val url: String? = null,
    val createdAt: Date,
    val imgUrl: String? = null,
    val domain: String? = null,
    val isViewed: Boolean,
    val isOpenUriInWebView: Boolean,
    val messageId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(headline)
        parcel.writeString(summary)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
        // The date is Java-serialized here, so createFromParcel must read it with readSerializable
        // at this same position.
        parcel.writeSerializable(createdAt)
        parcel.writeString(imgUrl)
        parcel.writeString(domain)
        // Any nonzero int reads back as true, so 1 and 0 are enough.
        parcel.writeInt(if (isViewed) 1 else 0)
        parcel.writeInt(if (isOpenUriInWebView) 1 else 0)
        parcel.writeString(messageId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxMessage> =
            object : Parcelable.Creator<InboxMessage> {
                override fun createFromParcel(parcel: Parcel): InboxMessage {
                    // The first five strings and createdAt are non-null properties, so a null read
                    // there throws through the !! or the cast.
                    return InboxMessage(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readSerializable() as Date,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()
                    )
                }

                // Builds typed arrays for the platform; every slot starts as null.
                override fun newArray(size: Int): Array<InboxMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
