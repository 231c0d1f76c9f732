package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * Card Schema
 *
 * Values: VISA,MASTER_CARD
 */

@JsonAdapter(CardSchema.Adapter::class)
enum class CardSchema(val value: String?) : Parcelable {
    VISA("visa"),
    /**
     * The API value "mc" differs from the constant name, so lookups must go through value.
     */
    MASTER_CARD("mc");

    /**
     * Returns the API value instead of the enum constant name.
     */
    override fun toString(): String {
        return value ?: ""
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel carries the constant name, such as "MASTER_CARD", not the API value "mc", so
        // the reader must use valueOf, not fromValue.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardSchema> = Creator()

        /**
         * Returns the constant whose value equals [text], null otherwise.
         */
        fun fromValue(text: String): CardSchema? = values().firstOrNull { value -> value.value == text }
    }

    /**
     * Enum class Adapter which handles the deserialization of the [String] values
     * provided in api response to the corresponding enum value.
     *
     * A value which isn't recognized by this client is read as null.
     */
    class Adapter : TypeAdapter<CardSchema>() {
        override fun write(jsonWriter: JsonWriter, enumeration: CardSchema) {
            jsonWriter.value(enumeration.value)
        }

        override fun read(jsonReader: JsonReader): CardSchema? {
            val value = jsonReader.nextString()
            // Matching is exact and case sensitive, so "VISA" or "MC" read as null.
            return CardSchema.fromValue(value)
        }
    }

    class Creator : Parcelable.Creator<CardSchema> {
        /**
         * Throws if the string is null or not a constant name; it relies on writeToParcel having
         * written the name.
         */
        override fun createFromParcel(parcel: Parcel) = CardSchema.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<CardSchema?> = arrayOfNulls(size)
    }
}
