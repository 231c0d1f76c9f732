/*
 * Holds a street parking receipt that Gson fills from the JSON keys named in the annotations, and
 * carries it between Android components as a Parcelable. writeToParcel and the private parcel
 * constructor must handle fields in exactly the same order. Nullable doubles, nested parcelables
 * and the enum each get a 0/1 int marker before the value, while strings and serializable values
 * are written directly. getDuration derives elapsed milliseconds from the start and end dates, and
 * CREATOR hands Android the Creator that rebuilds instances.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Only referenceId and createdAt are non-null; every other property defaults to null when absent.
 */
data class ReceiptOrderStreetParkingResponse(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("parkingLocationName")
        val parkingLocationName: String? = null,
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null,
        @SerializedName("loyalty")
        val loyalty: Loyalty? = null,
        @SerializedName("paymentSubmethod")
        val paymentSubmethod: String? = null,
        @SerializedName("referenceId")
        val referenceId: String,
        @SerializedName("totalAmount")
        val totalAmount: BigDecimal? = null,
        @SerializedName("walletBalance")
        val walletBalance: BigDecimal? = null,
        @SerializedName("merchantId")
        val merchantId: String? = null,
        @SerializedName("streetParkingLocationId")
        val streetParkingLocationId: String? = null,
        @SerializedName("vehicleNumber")
        val vehicleNumber: String? = null,
        @SerializedName("paymentMethod")
        val paymentMethod: String? = null,
        @SerializedName("startAt")
        val startAt: Date? = null,
        @SerializedName("createdAt")
        val createdAt: Date,
        @SerializedName("endAt")
        val endAt: Date? = null,
        @SerializedName("parkingVendor")
        val parkingVendor: ParkingVendor? = null,
        @SerializedName("council")
        val council: Council? = null,
        @SerializedName("formattedDuration")
        val formattedDuration: DisplayedDuration? = null,
        @SerializedName("parkingType")
        val parkingType:  Rule.ZoneTypeParking? = null,
        @SerializedName("ezklSmartParkZone")
        val ezklSmartParkZone: EzklSmartParkZone? = null
        ) : Parcelable {
    // Reads values back in the order writeToParcel wrote them, so each marker readInt must come
    // before its value for later reads to stay aligned.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Loyalty reads its own fields from the same parcel, continuing from the current
                // position.
                Loyalty.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) {
                null
            } else {
                // parcelableCreator resolves the ParkingVendor creator by its reified type instead
                // of through a CREATOR field.
                parcelableCreator<ParkingVendor>().createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                Council.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                DisplayedDuration.CREATOR.createFromParcel(parcel)
            }
            ,   if (parcel.readInt() == 0) {
        null
    } else {
        // The enum comes back by name through valueOf, which throws IllegalArgumentException if
        // the stored name is not a current Rule.ZoneTypeParking constant.
        Rule.ZoneTypeParking.valueOf(parcel.readString()!!)
    },
            if (parcel.readInt() == 0) {
                null
            } else{
                EzklSmartParkZone.CREATOR.createFromParcel(parcel)
            }
    )

    // Returns null when either endpoint is missing. For example, a start of 10:00 and an end of
    // 11:30 give 5,400,000 ms. An end earlier than the start gives a negative value.
    fun getDuration(): Long? {
        val end = endAt ?: return null
        val start = startAt ?: return null

        return end.time - start.time
    }

    // A new field must go into this method and the parcel constructor at the same position, or
    // every later value is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parkingLocationName)
        // Writes 0 for null, or 1 followed by the double, matching the readInt check in the
        // constructor.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (loyalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loyalty.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentSubmethod)
        parcel.writeString(referenceId)
        // BigDecimal and Date values use Java serialization, which is bulkier than the primitive
        // writes.
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(walletBalance)
        parcel.writeString(merchantId)
        parcel.writeString(streetParkingLocationId)
        parcel.writeString(vehicleNumber)
        parcel.writeString(paymentMethod)
        parcel.writeSerializable(startAt)
        // createdAt is always written non-null, which the constructor relies on when it casts to
        // Date without a null case.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(endAt)
        if (parkingVendor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parkingVendor.writeToParcel(parcel, flags)
        }
        if (council == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            council.writeToParcel(parcel, flags)
        }

        if (formattedDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            formattedDuration.writeToParcel(parcel, flags)
        }
        if (parkingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant's name is stored, so renaming a constant makes parcels written
            // under the old name unreadable.
            parcel.writeString(parkingType.name)
        }
        if (ezklSmartParkZone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ezklSmartParkZone.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Delegates to the private parcel constructor. newArray returns a null-filled array for
    // Android to populate.
    class Creator : Parcelable.Creator<ReceiptOrderStreetParkingResponse> {
        override fun createFromParcel(parcel: Parcel): ReceiptOrderStreetParkingResponse {
            return ReceiptOrderStreetParkingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReceiptOrderStreetParkingResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptOrderStreetParkingResponse> = Creator()
    }


}
