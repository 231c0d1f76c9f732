/*
 * A parking session record that Gson fills from the JSON keys named in the annotations, and that
 * Android passes between components as a Parcelable. writeToParcel writes every property in one
 * fixed order, and Creator.createFromParcel reads them back in exactly that order, so adding or
 * moving a property means changing both in step. Dates and BigDecimals travel as Serializable
 * values. The nullable list and the two enums are each preceded by an int flag, 0 for null and 1
 * for present. The duration and isCharged helpers derive their values from the stored fields.
 */
package my.setel.client.model.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * checkinAt is the only property without a default, so every construction must supply it; duration
 * depends on it being present.
 */
data class Session(
    @field:SerializedName(value = "shiftId")
    val shiftId: String? = null,

    @field:SerializedName(value = "locationName")
    val locationName: String? = null,

    @field:SerializedName(value = "checkoutAt")
    val checkoutAt: Date? = null,

    @field:SerializedName(value = "finalFees")
    val finalFees: BigDecimal? = null,

    @field:SerializedName(value = "locationGpsCoordinates")
    val locationGpsCoordinates: List<BigDecimal>? = null,

    @field:SerializedName(value = "checkinAt")
    val checkinAt: Date,

    @field:SerializedName(value = "locationAddress")
    val locationAddress: String? = null,

    @field:SerializedName(value = "batchId")
    val batchId: String? = null,

    @field:SerializedName(value = "plateNumber")
    val plateNumber: String? = null,

    @field:SerializedName(value = "userId")
    val userId: String? = null,

    @field:SerializedName(value = "createdAt")
    val createdAt: Date? = null,

    @field:SerializedName(value = "merchantId")
    val merchantId: String? = null,

    @field:SerializedName(value = "profileId")
    val profileId: String? = null,

    @field:SerializedName(value = "locationId")
    val locationId: String? = null,

    @field:SerializedName(value = "paymentId")
    val paymentId: String? = null,

    @field:SerializedName(value = "userFullname")
    val userFullname: String? = null,

    @field:SerializedName(value = "id")
    val id: String? = null,

    @field:SerializedName(value = "status")
    val status: SessionStatusEnum? = null,

    @field:SerializedName(value = "updatedAt")
    val updatedAt: String? = null,

    @field:SerializedName(value = "serverTimestamp")
    val serverTimestamp: Date? = null,

    @field:SerializedName(value = "locationParkingRatesUrl")
    val locationParkingRatesURL: String? = null,

    @field:SerializedName(value = "paymentMethod")
    val paymentMethod: PaymentMethodType? = null
) : Parcelable {

    // Parking duration in milliseconds, or null while not checked out
    val duration: Long?
        get() = checkoutAt?.let { it.time - checkinAt.time }

    // compareTo ignores scale, so 0.00 and 0 both count as not charged, and 0.01 counts as
    // charged; a null fee also counts as not charged.
    fun isCharged() : Boolean {
        return finalFees != null && finalFees.compareTo(BigDecimal.ZERO) > 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(shiftId)
            writeString(locationName)
            writeSerializable(checkoutAt)
            writeSerializable(finalFees)
            // A coordinate list of [3.1, 101.6] is written as the flag 1, the size 2, then the two
            // serialized values.
            if (locationGpsCoordinates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(locationGpsCoordinates.size)
                locationGpsCoordinates.forEach { writeSerializable(it) }
            }
            // checkinAt is written without a presence flag because it can never be null, and the
            // reader casts it to a non-null Date.
            writeSerializable(checkinAt)
            writeString(locationAddress)
            writeString(batchId)
            writeString(plateNumber)
            writeString(userId)
            writeSerializable(createdAt)
            writeString(merchantId)
            writeString(profileId)
            writeString(locationId)
            writeString(paymentId)
            writeString(userFullname)
            writeString(id)
            // The enum is written as a flag followed by its constant name; the reader rebuilds it
            // by looking up that name.
            status?.let {
                writeInt(1)
                writeString(status.name)
            } ?: writeInt(0)
            writeString(updatedAt)
            writeSerializable(serverTimestamp)
            writeString(locationParkingRatesURL)
            paymentMethod?.let {
                writeInt(1)
                writeString(paymentMethod.name)
            } ?: writeInt(0)
        }
    }

    // Each read must consume exactly what the matching write produced, including the flag ints, or
    // every later property is read from the wrong position.
    class Creator : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel) = Session(
            parcel.readString(), // shiftId
            parcel.readString(), // locationName
            parcel.readSerializable() as Date?, // checkoutAt
            parcel.readSerializable() as BigDecimal?, // finalFees

            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<BigDecimal?>().apply {
                    // Reads the element count written after the flag, then deserializes that many
                    // values.
                    repeat(parcel.readInt()) {
                        add(parcel.readSerializable() as BigDecimal?)
                    }
                } as List<BigDecimal>
            }, // locationGpsCoordinates
            parcel.readSerializable() as Date, // checkinAt
            parcel.readString(), // locationAddress
            parcel.readString(), // batchId
            parcel.readString(), // plateNumber
            parcel.readString(), // userId
            parcel.readSerializable() as Date?, // createdAt
            parcel.readString(), // merchantId
            parcel.readString(), // profileId
            parcel.readString(), // locationId
            parcel.readString(), // paymentId
            parcel.readString(), // userFullname
            parcel.readString(), // id
            if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // SessionStatusEnum constant.
                SessionStatusEnum.valueOf(parcel.readString()!!)
            }, // status
            parcel.readString(), // updatedAt
            parcel.readSerializable() as Date?, // serverTimestamp
            parcel.readString(), // locationParkingRatesURL
            if (parcel.readInt() != 0) {
                PaymentMethodType.valueOf(parcel.readString()!!)
            } else {
                null
            } // paymentMethod
        )

        override fun newArray(size: Int): Array<Session?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = Creator()
    }
}
