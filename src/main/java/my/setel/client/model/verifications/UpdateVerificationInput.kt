/*
 * Holds the fields sent to update a verification named by its reference id, and passes them
 * between Android components as a Parcelable in a fixed string order.
 */
package my.setel.client.model.verifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateVerificationInput constructor(
    @SerializedName("referenceId")
    val referenceId: String,
    @SerializedName("occupation")
    val occupation: String? = null,
    @SerializedName("industry")
    val industry: String? = null,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null
) : Parcelable {

    /**
     * Mirrors the order of writeToParcel; only referenceId is asserted non-null, and the other
     * three may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Date of birth is not checked, so an input with occupation and industry but no date still
     * passes.
     */
    fun isValid() = occupation != null && industry != null

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(referenceId)
        writeString(occupation)
        writeString(industry)
        writeString(dateOfBirth)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpdateVerificationInput> {
        override fun createFromParcel(parcel: Parcel) = UpdateVerificationInput(parcel)

        override fun newArray(size: Int): Array<UpdateVerificationInput?> {
            return arrayOfNulls(size)
        }
    }
}
