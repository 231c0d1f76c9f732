package my.setel.client.model.assets

import u5.c_2

class LiveChatHours {

    // JSON field mapping
    @c_2("description") var description : String? = null
    @c_2("displayHours") var displayHours: DisplayHours? = null
    /**
     * Starts empty rather than null, so callers can iterate without a null check.
     */
    @c_2("operationalHours") var operationalHours: Array<OperationalHours> = emptyArray()

    class DisplayHours {
        @c_2("endTime") var endTime: String? = null
        @c_2("startTime") var startTime: String? = null
    }

    class OperationalHours {
        @c_2("day") var day: String? = null
        /**
         * With no times set, an entry spans the whole day, 00:00 to 23:59.
         */
        @c_2("startTime") var startTime: String = "00:00"
        @c_2("endTime") var endTime: String = "23:59"
    }
}
