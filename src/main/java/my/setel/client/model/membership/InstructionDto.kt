/*
 * Models a Gson-mapped instruction block: a title, a type read through a custom adapter, a list of
 * InstructionItemDto entries and two tier text fields. The nested enum's Adapter converts between
 * JSON strings and constants by exact match on each constant's value.
 */
package my.setel.client.model.membership

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class InstructionDto(

    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: InstructionTypeEnum = InstructionTypeEnum.UNKNOWN,
    @SerializedName("items")
    val items: List<InstructionItemDto>,
    @SerializedName("tierInstruction")
    val tierInstruction: String,
    @SerializedName("tierDescription")
    val tierDescription: String

) {

    /**
    * MAINTAIN = Maintain                                                            LEVELUP = Levelup                                                              UNKNOWN = Unknown.
    * Values: MAINTAIN,LEVELUP,UNKNOWN
    */
    @JsonAdapter(InstructionTypeEnum.Adapter::class)
    enum class InstructionTypeEnum(val value: String) {
        MAINTAIN("Maintain"),
        LEVELUP("Levelup"),
        UNKNOWN("Unknown");
    
        companion object {
            /**
             * Scans constants in declaration order and returns the first whose value equals text
             * exactly and case-sensitively: "Levelup" gives LEVELUP, while "LEVELUP" gives null
             * rather than UNKNOWN.
             */
            fun fromValue(text: String): InstructionTypeEnum? {
                for (ite in values()) {
                    if (ite.value == text) return ite
                }
                return null
            }
        }
    
        override fun toString(): String {
            return value
        }
    
        /**
         * Gson adapter named by the enum's JsonAdapter annotation; reading and writing both use
         * value, so LEVELUP round-trips as "Levelup".
         */
        class Adapter : TypeAdapter<InstructionTypeEnum>() {
                override fun read(jsonReader: JsonReader): InstructionTypeEnum? {
                    return fromValue(jsonReader.nextString())
                }
    
                override fun write(jsonWriter: JsonWriter, enumeration: InstructionTypeEnum) {
                    jsonWriter.value(enumeration.value)
                }
        }
    }

}
