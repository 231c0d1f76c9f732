/*
 * Holds the result of a proof-of-address capture: its sides and a type string. It can be
 * serialized with kotlinx and passed as a Parcelable through hand-written creators. Writing nests:
 * the outer object writes Sides and then type, Sides writes the front Side and then the optional
 * back, and Side writes id and then type. Each createFromParcel must read in exactly the order its
 * writeToParcel writes, because a Parcel stores values by position only.
 */
package com.ixsafen.hosted.web.module.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import kotlinx.serialization.Serializable

@Serializable
@InternalIxsafenApi
internal data class ProofOfAddressCaptureSDKOutput(
    val sides: Sides,
    val type: String,
) : Parcelable {

    @Serializable
    data class Sides(
        val front: Side,
        val back: Side?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Sides> {
                override fun createFromParcel(parcel: Parcel): Sides {
                    // Reads the front side first, then the presence flag: 0 gives a null back
                    // side, and any other value makes it read a second Side.
                    return Sides(
                        Side.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Side.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<Sides?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            front.writeToParcel(parcel, flags)
            // A leading 0/1 flag marks whether the optional back side follows
            if (back == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                back.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    @Serializable
    data class Side(
        val id: String,
        val type: String?,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Side> {
                override fun createFromParcel(parcel: Parcel): Side {
                    // The !! on id makes a null id string in the parcel throw a
                    // NullPointerException, while a null type is kept as null.
                    return Side(
                        parcel.readString()!!,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Side?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Written id first, then type, matching the read order in createFromParcel above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProofOfAddressCaptureSDKOutput> {
            override fun createFromParcel(parcel: Parcel): ProofOfAddressCaptureSDKOutput {
                // Sides is read before type because writeToParcel writes sides first; swapping
                // either order would misread the fields.
                return ProofOfAddressCaptureSDKOutput(
                    Sides.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ProofOfAddressCaptureSDKOutput?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sides.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
