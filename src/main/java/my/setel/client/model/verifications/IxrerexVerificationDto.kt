/*
 * Parcelable snapshot of an Ixrerex ID verification whose status string is checked against the
 * companion constants by the is-helpers. writeToParcel and createFromParcel must write and read
 * the seven strings in the same order, because a parcel is read back by position. Reordering or
 * adding a field on one side only shifts every later value.
 */
package my.setel.client.model.verifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data object containing info about Ixrerex ID verification
 */
data class IxrerexVerificationDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("callbackStatus")
    val callbackStatus: String,
    @SerializedName("verificationStatus")
    val verificationStatus: String,
    @SerializedName("rejectCode")
    val rejectCode: String?,
    @SerializedName("referenceId")
    val referenceId: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("formattedIdNumber")
    val formattedIdNumber: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(callbackStatus)
        parcel.writeString(verificationStatus)
        parcel.writeString(rejectCode)
        parcel.writeString(referenceId)
        parcel.writeString(fullName)
        parcel.writeString(formattedIdNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Comparisons are exact and case-sensitive, so a status of "approved" would make every status
     * check here return false.
     */
    fun isUnderAged() = verificationStatus == KYC_UNDER_AGED

    fun isApproved() = verificationStatus == KYC_APPROVED

    fun isPending() = verificationStatus == KYC_PENDING

    fun isRejected() = verificationStatus == KYC_REJECTED

    private fun isManualReview() = verificationStatus == KYC_MANUAL_REVIEW

    /**
     * True for either PENDING or MANUAL_REVIEW; the manual-review check is reachable from outside
     * only through this method.
     */
    fun isPendingOrManualReview() = isPending() || isManualReview()

    /**
     * A pending record with no referenceId counts as unfinished, while a pending record that has a
     * referenceId does not.
     */
    fun isKycUnfinished() = isPending() && referenceId == null

    companion object CREATOR : Parcelable.Creator<IxrerexVerificationDto> {
        const val KYC_PENDING = "PENDING"
        const val KYC_APPROVED = "APPROVED"
        const val KYC_REJECTED = "REJECTED"
        const val KYC_MANUAL_REVIEW = "MANUAL_REVIEW"
        const val KYC_UNDER_AGED = "UNDERAGED"

        const val ID_NUMBER_ALREADY_APPROVE = "ID_NUMBER_ALREADY_APPROVE"

        override fun createFromParcel(parcel: Parcel): IxrerexVerificationDto {
            // The first three reads are asserted non-null and throw on a null, and the last four
            // stay nullable to match the constructor.
            return IxrerexVerificationDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxrerexVerificationDto?> {
            return arrayOfNulls(size)
        }
    }
}
