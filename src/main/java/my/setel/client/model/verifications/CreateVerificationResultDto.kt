/*
 * Parcelable result carrying the id of a newly created verification, read from the JSON field
 * "id". writeToParcel and CREATOR.createFromParcel must keep the same single-string layout.
 */
package my.setel.client.model.verifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Result dto of a created verification
 *
 * @property verificationId of created verification
 */
data class CreateVerificationResultDto(
    @SerializedName("id") val verificationId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(verificationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateVerificationResultDto> {
        override fun createFromParcel(parcel: Parcel): CreateVerificationResultDto {
            // The non-null assertion throws if the parcel holds a null string where the id should
            // be.
            return CreateVerificationResultDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreateVerificationResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
