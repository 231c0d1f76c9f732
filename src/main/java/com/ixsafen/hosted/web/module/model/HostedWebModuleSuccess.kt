/*
 * Carries the body string of a successful result so it can pass through an Android Parcel.
 * writeToParcel writes only the body, and CREATOR reads that one string back into a new instance.
 */
package com.ixsafen.hosted.web.module.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi

@InternalIxsafenApi
internal data class HostedWebModuleSuccess(
    val body: String
) : HostedWebModuleResult, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostedWebModuleSuccess> = object : Parcelable.Creator<HostedWebModuleSuccess> {
            override fun createFromParcel(parcel: Parcel): HostedWebModuleSuccess {
                // readString can return null, and the !! then throws, so the parcel must hold a
                // non-null string here.
                return HostedWebModuleSuccess(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HostedWebModuleSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }
}
