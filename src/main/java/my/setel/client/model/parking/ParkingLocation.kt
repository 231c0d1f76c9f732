/*
 * Holds one parking location that Gson fills from JSON using the serialized names and that can
 * travel through an Android Parcel. Only id is required, and every other field may be null. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them, because a
 * Parcel stores no field names. Nullable Booleans, the coordinate list and the status each get a
 * leading presence int, 0 for null and 1 for present. The status uses its own Gson adapter, so
 * JSON carries the value string while the Parcel carries the constant name.
 */
package my.setel.client.model.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The id parameter has no default, so every construction path must supply it, including the Parcel
 * constructor.
 */
data class ParkingLocation (

    @SerializedName("city")
    val city: kotlin.String? = null,

    @SerializedName("hasSeasonParking")
    val hasSeasonParking: kotlin.Boolean? = null,

    @SerializedName("postcode")
    val postcode: kotlin.String? = null,

    @SerializedName("gpsCoordinates")
    val gpsCoordinates: kotlin.collections.List<java.math.BigDecimal>? = null,

    @SerializedName("hasPlateReader")
    val hasPlateReader: kotlin.Boolean? = null,

    @SerializedName("parkingRatesUrl")
    val parkingRatesUrl: kotlin.String? = null,

    @SerializedName("locationStatus")
    val locationStatus: StatusEnum? = null,

    @SerializedName("createdAt")
    val createdAt: kotlin.String? = null,

    @SerializedName("merchantId")
    val merchantId: kotlin.String? = null,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: kotlin.String? = null,

    @SerializedName("addressLine1")
    val addressLine1: kotlin.String? = null,

    @SerializedName("hasQrPayment")
    val hasQrPayment: kotlin.Boolean? = null,

    @SerializedName("addressLine2")
    val addressLine2: kotlin.String? = null,

    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("state")
    val state: kotlin.String? = null,

    @SerializedName("locationCode")
    val locationCode: kotlin.String? = null,

    @SerializedName("hasTicket")
    val hasTicket: kotlin.Boolean? = null,

    @SerializedName("updatedAt")
    val updatedAt: kotlin.String? = null
) : Parcelable {

    /**
     * Values: ACTIVE,MAINTENANCE,COMING_SOON,UAT
     */
    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: kotlin.String?) {

        ACTIVE("ACTIVE"),

        MAINTENANCE("MAINTENANCE"),

        COMING_SOON("COMING_SOON"),

        UAT("UAT");

        /**
        * Returns the [value] instead of the enum constant name, or an empty string when there is none.
        */
        override fun toString(): kotlin.String = value ?: ""

        companion object {
            /**
             * Returns the entry whose [value] equals [text], null otherwise.
             */
            fun fromValue(text: kotlin.String): StatusEnum? = values().firstOrNull { it.value == text }
        }

        /**
         * Converts [StatusEnum] to its [value] string and back.
         */
        class Adapter : TypeAdapter<StatusEnum>() {
            /**
             * Any string that matches no entry gives null through fromValue instead of an
             * exception, so the location still loads with locationStatus set to null.
             */
            override fun read(jsonReader: JsonReader): StatusEnum? {
                val value = jsonReader.nextString()
                return StatusEnum.fromValue(value.toString())
            }

            /**
             * Writes the value string, which equals the constant name for every entry, so JSON
             * output round-trips through read.
             */
            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                jsonWriter.value(enumeration.value)
            }
        }
    }


    // Reads in the same sequence that writeToParcel writes. For example, hasSeasonParking = true
    // arrives as the ints 1, 1 and null as a single 0. Reordering either side shifts every later
    // field.
    private constructor(source: Parcel) : this(
        source.readString(),
        source.run {
            val presentIndicator = readInt()
            if (presentIndicator == 0) {
                null
            } else {
                // The second int holds the flag itself: any nonzero value reads as true.
                readInt() != 0
            }
        },
        source.readString(),
        source.run {
            val presentIndicator = readInt()
            if (presentIndicator == 0) {
                null
            } else {
                // The size precedes the elements. For example, two coordinates arrive as 1, 2 and
                // then two serialized BigDecimals.
                val size = readInt()
                ArrayList<java.math.BigDecimal>(size).apply {
                    repeat(size) {
                        add(readSerializable() as java.math.BigDecimal)
                    }
                }
            }
        },
        source.run {
            val presentIndicator = readInt()
            if (presentIndicator == 0) {
                null
            } else {
                readInt() != 0
            }
        },
        source.readString(),
        source.run {
            val presentIndicator = readInt()
            if (presentIndicator == 0) {
                null
            } else {
                // Restored by constant name with valueOf, matching writeToParcel; a name that is
                // not a constant throws instead of giving null.
                StatusEnum.valueOf(readString()!!)
            }
        },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.run {
            val presentIndicator = readInt()
            if (presentIndicator == 0) {
                null
            } else {
                readInt() != 0
            }
        },
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.run {
            val presentIndicator = readInt()
            if (presentIndicator == 0) {
                null
            } else {
                readInt() != 0
            }
        },
        source.readString()
    )

    // A return value of 0 tells Android that no file descriptors are flattened into the Parcel.
    override fun describeContents() = 0

    // Each nullable Boolean becomes 0 when null, or 1 followed by 1 or 0 for its value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(city)
        if (hasSeasonParking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (hasSeasonParking) 1 else 0))
        }
        writeString(postcode)
        if (gpsCoordinates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gpsCoordinates.size)
            // Each coordinate uses Java serialization, which is what readSerializable expects on
            // the other side.
            gpsCoordinates.forEach { writeSerializable(it) }
        }
        if (hasPlateReader == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (hasPlateReader) 1 else 0))
        }
        writeString(parkingRatesUrl)
        if (locationStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writes name rather than value, because the Parcel constructor restores it with
            // valueOf.
            writeString(locationStatus.name)
        }
        writeString(createdAt)
        writeString(merchantId)
        writeString(name)
        writeString(thumbnailUrl)
        writeString(addressLine1)
        if (hasQrPayment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (hasQrPayment) 1 else 0))
        }
        writeString(addressLine2)
        writeString(id)
        writeString(state)
        writeString(locationCode)
        if (hasTicket == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (hasTicket) 1 else 0))
        }
        writeString(updatedAt)
    }

    companion object {
        /**
         * Android looks up a static CREATOR field on Parcelable classes, and JvmField exposes this
         * property as that field.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingLocation> {
            override fun createFromParcel(source: Parcel): ParkingLocation = ParkingLocation(source)

            // The array starts filled with nulls, which is why the element type is nullable.
            override fun newArray(size: Int): Array<ParkingLocation?> = arrayOfNulls(size)
        }
    }
}
