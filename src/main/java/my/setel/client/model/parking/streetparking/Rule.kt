/*
 * Models a street-parking rule: an optional maximum parking duration in minutes, plus a nested
 * enum of zone types whose JSON form is a fixed string value. Gson fills the duration from the
 * `maxParkingDurationInMinutes` key and uses the enum's own adapter for zone types. Parcelling
 * stores the nullable duration as a presence flag followed by the value.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

data class Rule(
    @SerializedName("maxParkingDurationInMinutes")
    val maxParkingDurationInMinutes: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null duration is written as the single int 0, and 45 is written as 1 then 45, so the
        // reader must check the flag before reading a second int.
        if (maxParkingDurationInMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxParkingDurationInMinutes)
        }
    }

    companion object CREATOR : Parcelable.Creator<Rule> {
        /**
         * The reads run in the same order as writeToParcel: a flag of 0 gives null, and any other
         * flag reads the next int as the duration.
         */
        override fun createFromParcel(parcel: Parcel) = Rule(
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = Array<Rule?>(size) { null }
    }

    @JsonAdapter(ZoneTypeParking.Adapter::class)
    enum class ZoneTypeParking(val value: String?) {
        TWO_JAM_PARKING("2jam_parkir_zon"),
        NORMAL_PARKING("normal_parking"),
        MONTHLY_PASS("monthly_pass");

        class Adapter : TypeAdapter<ZoneTypeParking>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): ZoneTypeParking? {
                val value = jsonReader.nextString()
                // fromValue gives null for a string that matches no constant, so an unknown zone
                // type becomes null instead of an error.
                return ZoneTypeParking.fromValue(value.toString())
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: ZoneTypeParking) {
                // Writes the lowercase wire value, such as "monthly_pass", not the constant name.
                jsonWriter.value(enumeration.value)
            }
        }

        override fun toString(): String = if (value?.isNotEmpty() == true) {
            value
        } else ""

        companion object {
            /**
             * The match is exact and case-sensitive: "normal_parking" gives NORMAL_PARKING, while
             * "NORMAL_PARKING" gives null.
             */
            fun fromValue(text: String): ZoneTypeParking? =
                ZoneTypeParking.entries.find {
                    it.value == text
                }
        }
    }
}
