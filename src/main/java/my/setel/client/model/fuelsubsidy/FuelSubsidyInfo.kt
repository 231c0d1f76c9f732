/*
 * Maps fuel subsidy status strings to enum constants and back, using two separate encodings: Gson
 * reads and writes the lowercase value through Adapter, while a Parcel stores the constant's name
 * and restores it with valueOf.
 */
package my.setel.client.model.fuelsubsidy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FuelSubsidyInfo.Adapter::class)
enum class FuelSubsidyInfo(val value: String) : Parcelable {
    SYSTEM_UNAVAILABLE("system_unavailable"),
    NO_QUOTA_LEFT("no_quota_left"),
    SUBSIDY_DISABLED("subsidy_disabled");

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name, not value, so createFromParcel must resolve it with valueOf; for example,
        // NO_QUOTA_LEFT travels as "NO_QUOTA_LEFT".
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelSubsidyInfo> = object : Parcelable.Creator<FuelSubsidyInfo> {
            override fun createFromParcel(parcel: Parcel): FuelSubsidyInfo {
                return FuelSubsidyInfo.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FuelSubsidyInfo?> = arrayOfNulls(size)
        }

        /**
         * Scans the constants for a matching wire value, so an unknown string such as "other"
         * yields null instead of throwing.
         */
        fun fromValue(text: String) = values().firstOrNull { it.value == text }
    }

    class Adapter : TypeAdapter<FuelSubsidyInfo>() {
        override fun write(jsonWriter: JsonWriter, enumeration: FuelSubsidyInfo) {
            jsonWriter.value(enumeration.value)
        }

        override fun read(jsonReader: JsonReader): FuelSubsidyInfo? {
            val value = jsonReader.nextString()
            return fromValue(value.toString())
        }
    }
}
