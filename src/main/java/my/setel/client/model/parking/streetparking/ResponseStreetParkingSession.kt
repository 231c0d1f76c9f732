/*
 * Holds one street-parking session as parsed from JSON, using the serialized names on each
 * constructor property, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel writes every property in constructor order. Creator.createFromParcel reads them
 * back in that same order and passes them positionally to the constructor, so the two sequences
 * must stay in step. Nullable values that are not strings or serializables are preceded by an int
 * marker, 0 for null and 1 for present. getTotalDurationInSeconds works out the elapsed session
 * time from startAt and endAt.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import my.setel.client.model.parking.ParkingLocation
import com.google.gson.annotations.SerializedName

/**
 * referenceId and compoundSessionGroupId are the only non-null properties without defaults. The
 * constructor requires them, and unparceling asserts them non-null.
 */
data class ResponseStreetParkingSession(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("parkingId")
    var parkingId: String? = null,
    @SerializedName("parkingRuleId")
    val parkingRuleId: String? = null,
    @SerializedName("streetParkingLocationId")
    var streetParkingLocationId: String? = null,
    @SerializedName("parkingLocation")
    val parkingLocation: ParkingLocation? = null,
    @SerializedName("merchantId")
    var merchantId: String? = null,
    @SerializedName("vehicleId")
    var vehicleId: String? = null,
    @SerializedName("vehicleNumber")
    val vehicleNumber: String? = null,
    @SerializedName("startAt")
    var startAt: Date? = null,
    @SerializedName("endAt")
    var endAt: Date? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("referenceId")
    var referenceId: String,
    @SerializedName("vendorReferenceId")
    var vendorReferenceId: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("createdAt")
    var createdAt: Date? = null,
    @SerializedName("updatedAt")
    var updatedAt: Date? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("durationRemain")
    var durationRemain: Int? = null,
    @SerializedName("compoundSessionGroupId")
    var compoundSessionGroupId: String,
    @SerializedName("formattedDuration")
    val formattedDuration: DisplayedDuration? = null,
    @SerializedName("flags")
    val  flags: StreetParkingFlags? = null,
    @SerializedName("failedReason")
    val failedReason: FailedReason? = null,
) : Parcelable {
    // A missing start or end time counts as now.
    fun getTotalDurationInSeconds(): Long =
        TimeUnit.MILLISECONDS.toSeconds((endAt ?: Date()).time - (startAt ?: Date()).time)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseStreetParkingSession> = Creator()
    }

    class Creator : Parcelable.Creator<ResponseStreetParkingSession> {
        /**
         * Each read pulls the next value from the parcel's current position, so the argument order
         * here must mirror writeToParcel exactly. One extra or missing read shifts every later
         * value.
         */
        override fun createFromParcel(parcel: Parcel): ResponseStreetParkingSession {
            return with(parcel) {
                // Arguments are positional, so their order must also match the constructor's
                // parameter list. The readString()!! calls for referenceId and
                // compoundSessionGroupId throw if a null string was written for either one.
                ResponseStreetParkingSession(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else ParkingLocation.CREATOR.createFromParcel(this),
                    readString(),
                    readString(),
                    readString(),
                    readSerializable() as Date?,
                    readSerializable() as Date?,
                    readSerializable() as BigDecimal?,
                    readString()!!,
                    readString(),
                    readString(),
                    readSerializable() as Date?,
                    readSerializable() as Date?,
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readInt(),
                    readString()!!,
                    if (readInt() == 0) null else DisplayedDuration.CREATOR.createFromParcel(
                        this
                    ),
                    if (readInt() == 0) null else StreetParkingFlags.CREATOR.createFromParcel(
                        this
                    ),
                    if (readInt() == 0) null else FailedReason.valueOf(readString()!!)
                )
            }
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ResponseStreetParkingSession?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Writes a value for every property, so the parcel round-trips the whole session.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(parkingId)
            writeString(parkingRuleId)
            writeString(streetParkingLocationId)
            // For nullable parcelables and primitives, a marker comes first. For example, latitude
            // 3.1 writes 1 then 3.1, while a null latitude writes only 0, and the reader checks
            // the marker before reading a value.
            if (parkingLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parkingLocation!!.writeToParcel(this, flags)
            }
            writeString(merchantId)
            writeString(vehicleId)
            writeString(vehicleNumber)
            // Date and BigDecimal go through Java serialization, and null is handled by
            // writeSerializable itself. The reader casts each value back to its nullable type.
            writeSerializable(startAt)
            writeSerializable(endAt)
            writeSerializable(amount)
            writeString(referenceId)
            writeString(vendorReferenceId)
            writeString(status)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude!!)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude!!)
            }
            if (durationRemain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(durationRemain!!)
            }
            writeString(compoundSessionGroupId)
            if (formattedDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                formattedDuration!!.writeToParcel(parcel, flags)
            }
            // The qualified this is needed because the parameter named flags shadows the property
            // of the same name.
            if (this@ResponseStreetParkingSession.flags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@ResponseStreetParkingSession.flags?.writeToParcel(parcel, flags)
            }
            // The enum is stored by its constant name and rebuilt with valueOf, which throws if
            // the name no longer matches a constant. Renaming a constant therefore breaks reading
            // parcels written before the change.
            if (failedReason == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(failedReason!!.name)
            }
        }
    }
}
