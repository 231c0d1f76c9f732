/*
 * Models one street-parking result as decoded by Gson, including its council, fees, rule,
 * availability flags, location and zone data, and passes it between Android components through a
 * hand-written Parcel layout. writeToParcel and CREATOR.createFromParcel mirror each other field
 * by field, so a change to one must be repeated in the other at the same position. Helper methods
 * derive zone facts from ezklSmartParkZone. Nested enums map vendor and council status strings
 * through Gson adapters. Top-level extensions turn the data into URL-encoded JSON, a region lookup
 * map and a parking-zone selection.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable with a default, so Gson can leave out any key; vehicleNumber has no
 * SerializedName and is read and written under its own property name.
 */
data class StreetParkingData(

    @SerializedName("_id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("council") val council: Council? = null,
    @SerializedName("feeRate") val feeRate: FeeRate? = null,
    @SerializedName("distance") val distance: Double? = null,
    @SerializedName("rule") val rule: Rule? = null,
    @SerializedName("isOutOfOperationTime") val isOutOfOperationTime: Boolean? = null,
    @SerializedName("isServedForEarlyBooking") val isServedForEarlyBooking: Boolean? = null,
    @SerializedName("serverISOWeekDay") val serverISOWeekDay: Int? = null,
    @SerializedName("serverIsPublicHoliday") val serverIsPublicHoliday: Boolean? = null,
    @SerializedName("isAvailable") val isAvailable: Boolean? = null,
    @SerializedName("isSupported2JamParkirZon")
    val isSupported2JamParkirZon: Boolean? = null,
    @SerializedName("isExpressParking") val isExpressParking: Boolean? = false,
    @SerializedName("associatedParkingRules")
    val associatedParkingRules: ArrayList<ZoneTimeParking>? = null,
    @SerializedName("location") val location: StreetParkingLocation? = null,
    @SerializedName("ezklSmartParkZone") val ezklSmartParkZone: EzklSmartParkZone? = null,
    @SerializedName("zonesFeesEstimation") val zonesFeesEstimation: List<EzklParkingZone>? = null,
    val vehicleNumber: String? = null,
) : Parcelable {

    /**
     * Writes each field in declaration order. A nullable value gets a leading 0 for null or 1 for
     * present, Booleans are stored as int 1 or 0, and nested objects write their own layout inline
     * right after the marker. For example isAvailable = false writes 1 then 0, while isAvailable =
     * null writes only 0.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(id)
        writeString(name)
        if (council == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object's own writeToParcel fills the next bytes, so its CREATOR must
            // consume exactly what it wrote or every later field shifts.
            council.writeToParcel(dest, flags)
        }
        if (feeRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            feeRate.writeToParcel(dest, flags)
        }
        if (distance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(distance)
        }
        if (rule == null) {
            writeInt(0)
        } else {
            writeInt(1)
            rule.writeToParcel(dest, flags)
        }
        if (isOutOfOperationTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isOutOfOperationTime == true) 1 else 0))
        }
        if (isServedForEarlyBooking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isServedForEarlyBooking == true) 1 else 0))
        }
        if (serverISOWeekDay == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serverISOWeekDay)
        }
        if (serverIsPublicHoliday == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (serverIsPublicHoliday == true) 1 else 0))
        }
        if (isAvailable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isAvailable == true) 1 else 0))
        }
        if (isSupported2JamParkirZon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isSupported2JamParkirZon == true) 1 else 0))
        }
        if (isExpressParking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isExpressParking == true) 1 else 0))
        }
        if (associatedParkingRules == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The element count goes before the elements so the reader can size the list and knows
            // when to stop; an empty list writes 1 then 0.
            writeInt(associatedParkingRules.size)
            for (parkingRule in associatedParkingRules) {
                parkingRule.writeToParcel(dest, flags)
            }
        }
        if (location == null) {
            writeInt(0)
        } else {
            writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (ezklSmartParkZone == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ezklSmartParkZone.writeToParcel(dest, flags)
        }
        if (zonesFeesEstimation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(zonesFeesEstimation.size)
            for (zone in zonesFeesEstimation) {
                zone.writeToParcel(dest, flags)
            }
        }
        // vehicleNumber goes last; Parcel.writeString accepts null on its own, so no presence
        // marker is needed.
        writeString(vehicleNumber)
    }

    override fun describeContents(): Int = 0

    companion object {

        @Keep
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreetParkingData> {

            // Kotlin evaluates these named arguments in the order they are written, so this order,
            // not the constructor's, fixes the read sequence, and it must match writeToParcel
            // exactly.
            override fun createFromParcel(source: Parcel): StreetParkingData = with(source) {
                StreetParkingData(
                    id = readString(),
                    name = readString(),
                    council = if (readInt() == 0) null else Council.CREATOR.createFromParcel(source),
                    feeRate = if (readInt() == 0) null else FeeRate.CREATOR.createFromParcel(source),
                    distance = if (readInt() == 0) null else readDouble(),
                    rule = if (readInt() == 0) null else Rule.CREATOR.createFromParcel(source),
                    isOutOfOperationTime = if (readInt() == 0) null else readInt() != 0,
                    isServedForEarlyBooking = if (readInt() == 0) null else readInt() != 0,
                    serverISOWeekDay = if (readInt() == 0) null else readInt(),
                    serverIsPublicHoliday = if (readInt() == 0) null else readInt() != 0,
                    isAvailable = if (readInt() == 0) null else readInt() != 0,
                    isSupported2JamParkirZon = if (readInt() == 0) null else readInt() != 0,
                    isExpressParking = if (readInt() == 0) null else readInt() != 0,
                    associatedParkingRules = if (readInt() == 0) null
                    else readInt().let { count ->
                        ArrayList<ZoneTimeParking>(count).apply {
                            repeat(count) {
                                // parcelableCreator looks up ZoneTimeParking's creator, which has
                                // to read back the layout each element's writeToParcel produced.
                                this@apply.add(parcelableCreator<ZoneTimeParking>().createFromParcel(source))
                            }
                        }
                    },
                    location = if (readInt() == 0) null else StreetParkingLocation.CREATOR.createFromParcel(
                        source
                    ),
                    ezklSmartParkZone = if (readInt() == 0) null else EzklSmartParkZone.CREATOR.createFromParcel(
                        source
                    ),
                    zonesFeesEstimation = if (readInt() == 0) null
                        else readInt().let { count ->
                            ArrayList<EzklParkingZone>(count).apply {
                                // Reads count zone entries back; a count of 0 yields an empty list
                                // rather than null, matching what was written.
                                repeat(count) {
                                    this@apply.add(EzklParkingZone.CREATOR.createFromParcel(source))
                                }
                            }
                        },
                    vehicleNumber = readString(),
                )
            }

            override fun newArray(size: Int): Array<StreetParkingData?> = arrayOfNulls(size)
        }
    }

    /**
     * True only when a smart-park zone exists and has a name; a zone object whose zoneName is null
     * counts as false.
     */
    fun isEZKLSmartParkZone() = ezklSmartParkZone?.zoneName != null

    /**
     * Uses null-safe equality, so zoneId 7 matches only a zone whose zoneId is 7, while a null
     * zoneId matches when there is no zone or the zone has no id.
     */
    fun isSameDbklZone(zoneId: Int?) = ezklSmartParkZone?.zoneId == zoneId

    /**
     * A two-hour zone needs the server flag to be exactly true, with null counting as false, and
     * must not be a named smart-park zone.
     */
    fun isSupport2HoursParkingZone() = isSupported2JamParkirZon == true && !isEZKLSmartParkZone()

    /**
     * Types of vendors for Street Parking zones.
     */
    @JsonAdapter(VendorTypeEnum.Adapter::class)
    enum class VendorTypeEnum(val value: String) {
        EZKL_SMART_PARK("ezkl-smart-park"),
        SIT("sit"),
        LITS("lits"),
        VISTA("vista"),
        UPTREND("uptrend"),
        DIGITAL_TEMPO("digital-tempo");

        // Prints the wire value, so EZKL_SMART_PARK shows as ezkl-smart-park rather than the
        // constant name.
        override fun toString(): String = value

        companion object {
            /**
             * Matches the wire string exactly and case-sensitively; an unknown value returns null
             * instead of throwing.
             */
            fun fromValue(text: String): VendorTypeEnum? {
                return values().firstOrNull { it.value == text }
            }
        }

        // Gson picks this up through the JsonAdapter annotation, so the enum is read and written
        // by its value string rather than its constant name.
        class Adapter : TypeAdapter<VendorTypeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: VendorTypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): VendorTypeEnum? {
                // An unrecognised string reaches the model as a null vendor rather than a parse
                // error.
                val value = jsonReader.nextString()
                return VendorTypeEnum.fromValue(value)
            }
        }
    }

    /**
     * Status of a council
     * @value maintenance Under maintenance
     * @value ready Ready to be used
     * @value coming_soon Coming soon
     */
    @JsonAdapter(CouncilStatusEnum.Adapter::class)
    enum class CouncilStatusEnum(val value: String?) {
        MAINTENANCE("maintenance"),
        READY("ready"),
        COMING_SOON("coming_soon");

        /**
         * Prints the wire value, so COMING_SOON shows as coming_soon.
         */
        override fun toString(): String = when (value) {
            null,
            "" -> ""

            else -> value
        }

        companion object {
            fun fromValue(text: String): CouncilStatusEnum? {
                return values().firstOrNull { it.value == text }
            }
        }

        /**
         * Gives CouncilStatusEnum the same value-string mapping in JSON; an unknown status string
         * decodes to null.
         */
        class Adapter : TypeAdapter<CouncilStatusEnum>() {
            @Throws(IOException::class)
            override fun write(
                jsonWriter: JsonWriter,
                enumeration: CouncilStatusEnum
            ) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): CouncilStatusEnum? {
                val value = jsonReader.nextString()
                return CouncilStatusEnum.fromValue(value.toString())
            }
        }
    }
}

/**
 * Gson that writes dates as "yyyy-MM-dd'T'HH:mm:ss.SSSZ".
 */
private fun getCustomGson(): Gson = GsonBuilder()
  .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  .create()

/**
 * Serialises this object with Gson, which skips null properties by default, then form-encodes the
 * JSON as UTF-8 so it can sit in a URL. Spaces become + and symbols become percent escapes, for
 * example {"name":"A B"} becomes %7B%22name%22%3A%22A+B%22%7D.
 */
fun StreetParkingData.toEncodedJson(): String {
  return URLEncoder.encode(getCustomGson().toJson(this), StandardCharsets.UTF_8.toString())
}

/**
 * Keys each region by regionName and uses an empty string when the name is null. When two regions
 * share a key, mapOf keeps the later one, so two unnamed regions leave only the second under the
 * empty key.
 */
fun List<Region>.toRegionMap(): Map<String, Region> {
  return mapOf(*(this.map {
    when {
      it.regionName == null -> Pair("", it)
      else -> Pair(it.regionName, it)
    }
  }.toTypedArray()))
}

/**
 * Takes the title from the rule type: the matching TitleZoneSelectParking entry for two-jam and
 * normal parking, and an empty title for any other type.
 */
fun ZoneTimeParking.toSelectParkingZone(): SelectParkingZone {
  val title = when (type) {
    Rule.ZoneTypeParking.TWO_JAM_PARKING -> TitleZoneSelectParking.TWO_JAM_PARKING.fuelType
    Rule.ZoneTypeParking.NORMAL_PARKING -> TitleZoneSelectParking.NORMAL_PARKING.fuelType
    else -> ""
  }

  return SelectParkingZone(
      this,
      title
  )
}
