/*
 * Maps the three activation-failure codes exchanged as JSON strings to enum constants, with Gson
 * routed through the nested adapter by the class annotation.
 */
package my.setel.client.model.loyalty

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FailedActivationReasonEnum.Adapter::class)
enum class FailedActivationReasonEnum(val value: kotlin.String){

    FIELDSNOTMATCHING("FieldsNotMatching"),
    VENDORSTATUSISSUED("VendorStatusIssued"),
    OTHERISSUE("OtherIssue");

    override fun toString(): kotlin.String = value

    class Adapter : TypeAdapter<FailedActivationReasonEnum>() {
        /**
         * Reads the raw string and looks it up by exact value, so an unrecognized code
         * deserializes to null instead of failing.
         */
        override fun read(jsonReader: JsonReader): FailedActivationReasonEnum? = fromValue(jsonReader.nextString().toString())

        override fun write(jsonWriter: JsonWriter, enumeration: FailedActivationReasonEnum?) {
            jsonWriter.value(enumeration!!.value)
        }
    }

    companion object {
        fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
    }
}
