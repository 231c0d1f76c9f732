/*
 * Holds the circle member limit sent by the server and flattens it into a Parcel. writeToParcel
 * writes the fields in declaration order, and the nested Creator, exposed as CREATOR, reads them
 * back in that same order to rebuild the object, so the two must change together. Nullable Boolean
 * and Int fields travel as a presence flag followed by the value, while the nullable String relies
 * on Parcel's own null handling.
 */
package my.setel.client.model.circles

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable so the limit can ride in an Intent or Bundle; the key names passed to SerializedName are the
 * wire names, so renaming a property keeps the mapping.
 */
data class CirclesMaximumMembersNumResponse(
    @SerializedName("maximumMember")
    val maximumMembersNum: Int,
    @SerializedName("canUpgradeLevelAddMoreMember")
    val canUpgradeLevelAddMoreMember: Boolean? = null,
    @SerializedName("isMembersExceedCurrentLevel")
    val isMembersExceedCurrentLevel: Boolean? = null,
    @SerializedName("numberOfMemberCanAddNextLevel")
    val numberOfMemberCanAddNextLevel: Int? = 0,
    @SerializedName("nextMembershipLevelName")
    val nextMembershipLevelName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maximumMembersNum)
        // A null field costs one int (0) and a set one costs two: true is written as 1 then 1,
        // false as 1 then 0.
        if (canUpgradeLevelAddMoreMember == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canUpgradeLevelAddMoreMember) 1 else 0)
        }
        if (isMembersExceedCurrentLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMembersExceedCurrentLevel) 1 else 0)
        }
        // The flag is kept even though the constructor defaults this to 0, so an explicit null
        // survives the round trip instead of coming back as 0.
        if (numberOfMemberCanAddNextLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numberOfMemberCanAddNextLevel)
        }
        dest.writeString(nextMembershipLevelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CirclesMaximumMembersNumResponse> {
        override fun createFromParcel(parcel: Parcel): CirclesMaximumMembersNumResponse {
            // Each nullable value is preceded by a presence flag (0 = null)
            return CirclesMaximumMembersNumResponse(
                parcel.readInt(),
                parcel.readInt().let {
                    // A zero flag means no value follows, so no second read happens here; reading
                    // one anyway would shift every later field.
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CirclesMaximumMembersNumResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where the Android framework looks
         * for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CirclesMaximumMembersNumResponse> = Creator()
    }
}
