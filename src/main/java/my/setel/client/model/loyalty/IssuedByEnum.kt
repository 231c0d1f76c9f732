/*
 * Converts the issuer strings "setel" and "petronas" to and from enum constants through the Gson
 * adapter named by the annotation.
 */
package my.setel.client.model.loyalty

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(IssuedByEnum.Adapter::class)
enum class IssuedByEnum(val value: kotlin.String){

    SETEL("setel"),
    PETRONAS("petronas");

    override fun toString(): kotlin.String = value

    class Adapter : TypeAdapter<IssuedByEnum>() {
        override fun read(jsonReader: JsonReader): IssuedByEnum? = fromValue(jsonReader.nextString().toString())

        override fun write(jsonWriter: JsonWriter, enumeration: IssuedByEnum?) {
            jsonWriter.value(enumeration!!.value)
        }
    }

    companion object {
        /**
         * Linear, case-sensitive scan over both constants; "SETEL" or any other text returns null,
         * which the adapter passes on.
         */
        fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
    }
}
