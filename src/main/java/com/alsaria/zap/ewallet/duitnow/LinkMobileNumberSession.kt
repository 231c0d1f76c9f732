/*
 * Holds a pin together with a LinkMobileNumberStatus, with Gson names "pin" and "status", and lets
 * the pair travel through an Android Parcel.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LinkMobileNumberSession(
    @field:SerializedName("pin") val pin: String,
    @field:SerializedName("status") val status: LinkMobileNumberStatus
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pin)
        // writeParcelable records the status's concrete class ahead of its fields, so any subclass
        // of the sealed status can be restored later.
        dest.writeParcelable(status, flags)
    }

    class LinkMobileNumberSessionCreator : Parcelable.Creator<LinkMobileNumberSession> {
        override fun createFromParcel(parcel: Parcel): LinkMobileNumberSession {
            // Reads in the order written, pin then status; the class loader resolves the recorded
            // subclass, and !! throws if either value comes back null.
            return LinkMobileNumberSession(
                pin = parcel.readString()!!,
                status = parcel.readParcelable<LinkMobileNumberStatus>(LinkMobileNumberSession::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<LinkMobileNumberSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkMobileNumberSession> = LinkMobileNumberSessionCreator()
    }
}
