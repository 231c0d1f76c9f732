/*
 * Maps freeze-reason strings from JSON to enum constants; the class annotation makes Gson use the
 * nested adapter for reading and writing.
 */
package my.setel.client.model.loyalty

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FreezeReasonEnum.Adapter::class)
enum class FreezeReasonEnum(val value: kotlin.String){

    UNDERREVIEW("underReview"),
    SUSPECTEDFRAUD("suspectedFraud"),
    CUSTOMERCONTACTVENDOR("customerContactVendor"),
    CARDCLOSED("cardClosed"),
    /**
     * Matches an empty JSON string, so "" reads as EMPTY, not as null, and EMPTY writes back as
     * "".
     */
    EMPTY("");

    override fun toString(): kotlin.String = value

    class Adapter : TypeAdapter<FreezeReasonEnum>() {
        override fun read(jsonReader: JsonReader): FreezeReasonEnum? = fromValue(jsonReader.nextString().toString())

        override fun write(jsonWriter: JsonWriter, enumeration: FreezeReasonEnum?) {
            jsonWriter.value(enumeration!!.value)
        }
    }

    companion object {
        /**
         * Case-sensitive: "UnderReview" finds nothing and yields null.
         */
        fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
    }
}
