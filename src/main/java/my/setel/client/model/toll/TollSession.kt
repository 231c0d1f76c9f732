/*
 * Models a toll session whose fields Gson maps by the JSON keys in @SerializedName, and makes it
 * Parcelable with a hand-written layout. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so any added, removed or
 * reordered field must change both together. Nullable composite fields are preceded by an int
 * marker, 0 for null and 1 for present. The raw coordinate list stays private and is read through
 * latitude and longitude.
 */
package my.setel.client.model.toll

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

data class TollSession(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("lpn")
    val lpn: String? = null,
    @SerializedName("fare")
    val fare: BigDecimal? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("paymentStatus")
    val paymentStatus: String? = null,
    @SerializedName("paymentTrxId")
    val paymentTrxId: String? = null,
    @SerializedName("remarks")
    val remarks: String? = null,
    @SerializedName("createdAt")
    val createdAt: Date,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null,
    @SerializedName("entryTime")
    val entryTime: Date? = null,
    @SerializedName("exitTime")
    val exitTime: Date? = null,
    @SerializedName("plazaName")
    val plazaName: String? = null,
    @SerializedName("plazaGpsCoordinates")
    private val plazaGpsCoordinates: List<Double>? = null,
    @SerializedName("operatorName")
    val operatorName: String? = null,
    @SerializedName("operatorAddress")
    val operatorAddress: String? = null,
    @SerializedName("operatorLogoUrl")
    val operatorLogoUrl: String? = null,
    @SerializedName("type")
    val type: TollType? = TollType.OPEN,
    @SerializedName("entry")
    val entry: PlazaDetail? = null,
    @SerializedName("exit")
    val exit: PlazaDetail? = null,
) : Parcelable {

    // Coordinates are stored as [latitude, longitude]
    val latitude: Double?
        get() = plazaGpsCoordinates?.getOrNull(0)

    /**
     * Index 1 of the list; a list with one element, such as [3.1], gives a latitude of 3.1 and a
     * null longitude, and a null or empty list gives null for both.
     */
    val longitude: Double?
        get() = plazaGpsCoordinates?.getOrNull(1)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read at the same position in createFromParcel; a mismatch
     * shifts all later reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(sessionId)
            writeString(transactionId)
            writeString(userId)
            writeString(lpn)
            // BigDecimal and the Date fields go through Java serialization, which also carries
            // null, so no marker is written for them.
            writeSerializable(fare)
            writeString(status)
            writeString(paymentStatus)
            writeString(paymentTrxId)
            writeString(remarks)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeSerializable(entryTime)
            writeSerializable(exitTime)
            writeString(plazaName)
            // A list such as [3.1, 101.6] is written as 1, 2, 3.1, 101.6, and a null list as a
            // single 0, so the reader can tell null from empty (1, 0).
            if (plazaGpsCoordinates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(plazaGpsCoordinates.size)
                plazaGpsCoordinates.forEach {
                    writeDouble(it)
                }
            }
            writeString(operatorName)
            writeString(operatorAddress)
            writeString(operatorLogoUrl)
            // The enum is stored by its name, so renaming a TollType constant makes valueOf throw
            // on parcels written under the old name.
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            if (entry == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested PlazaDetail writes its own fields inline into this same parcel, right
                // after the marker.
                entry.writeToParcel(dest, flags)
            }
            if (exit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                exit.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TollSession> {

        /**
         * The !! reads fail with NullPointerException if the parcel holds null for a required
         * string, and the Date cast fails if createdAt was null.
         */
        override fun createFromParcel(input: Parcel): TollSession {
            return input.run {
                TollSession(
                    sessionId = readString()!!,
                    transactionId = readString()!!,
                    userId = readString()!!,
                    lpn = readString(),
                    fare = readSerializable() as BigDecimal?,
                    status = readString(),
                    paymentStatus = readString(),
                    paymentTrxId = readString(),
                    remarks = readString(),
                    createdAt = readSerializable() as Date,
                    updatedAt = readSerializable() as Date?,
                    entryTime = readSerializable() as Date?,
                    exitTime = readSerializable() as Date?,
                    plazaName = readString(),
                    plazaGpsCoordinates = if (readInt() == 0) null else {
                        // The element count follows the presence marker and sizes the list before
                        // its doubles are read.
                        val size = readInt()
                        ArrayList<Double>(size).apply {
                            repeat(size) {
                                add(readDouble())
                            }
                        }
                    },
                    operatorName = readString(),
                    operatorAddress = readString(),
                    operatorLogoUrl = readString(),
                    type = if (readInt() == 0) null else TollType.valueOf(readString()!!),
                    entry = if (readInt() == 0) null else PlazaDetail.CREATOR.createFromParcel(this),
                    exit = if (readInt() == 0) null else PlazaDetail.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<TollSession?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TollSession> = Creator()
    }
}
