/*
 * Gson-mapped live chat hours: a description, an optional display window and a list of operational
 * hours, one entry per JSON object.
 */
package my.setel.client.model.assets

import com.google.gson.annotations.SerializedName

class LiveChatHours {

    // JSON field mapping
    @SerializedName("description") var description : String? = null
    @SerializedName("displayHours") var displayHours: DisplayHours? = null
    @SerializedName("operationalHours") var operationalHours: Array<OperationalHours> = emptyArray()

    class DisplayHours {
        @SerializedName("endTime") var endTime: String? = null
        @SerializedName("startTime") var startTime: String? = null
    }

    class OperationalHours {
        @SerializedName("day") var day: String? = null
        /**
         * When the JSON omits these times, the defaults 00:00 and 23:59 cover the whole day.
         */
        @SerializedName("startTime") var startTime: String = "00:00"
        @SerializedName("endTime") var endTime: String = "23:59"
    }
}
