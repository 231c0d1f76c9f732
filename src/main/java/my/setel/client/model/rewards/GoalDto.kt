/*
 * Models a reward goal read by Gson, with its criteria list, title, registration days remaining
 * and a status. The status is a StatusEnum whose nested Adapter maps between the JSON string and
 * the constant through fromValue, so unmatched strings read as null.
 */
package my.setel.client.model.rewards

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class GoalDto(@field:SerializedName("criteria")
                   val criteria: List<Criteria> = ArrayList(),
                   @field:SerializedName("title")
                   val title: String,
                   @field:SerializedName("description")
                   val description: String? = null,

                   @field:SerializedName("registrationDayRemaining")
                   val registrationDayRemaining: String,

                   @field:SerializedName("status")
                   val status: StatusEnum = StatusEnum.UNKNOWN) {

    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum constructor(val value: String) {

        ACTIVE("active"), EXPIRED("expired"), COMPLETED("completed"), UNKNOWN("Unknown");

        override fun toString(): String {
            return this.value
        }

        class Adapter : TypeAdapter<StatusEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum?) {
                // enumeration must be non-null here, because the !! throws on null.
                jsonWriter.value(enumeration!!.value)
            }

            override fun read(jsonReader: JsonReader): StatusEnum? {
                val value = jsonReader.nextString()
                return StatusEnum.fromValue(value.toString())
            }
        }

        companion object {

            /**
             * Exact, case-sensitive match on value: "active" gives ACTIVE, "Active" gives null,
             * and UNKNOWN matches only "Unknown".
             */
            fun fromValue(text: String): StatusEnum? {
                for (b in StatusEnum.values()) {
                    if (java.lang.String.valueOf(b.value) == text) {
                        return b
                    }
                }
                return null
            }
        }
    }
}
