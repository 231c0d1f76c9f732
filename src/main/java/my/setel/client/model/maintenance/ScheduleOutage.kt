package my.setel.client.model.maintenance

import u5.c_2

/**
 * Every field defaults so the class can be built with no arguments; times stay as raw strings,
 * alongside a separate tz value.
 */
data class ScheduleOutage(

    @c_2("active")
    var active: Boolean? = false,
    @c_2("createdAt")
    var createdAt: String? = "",
    @c_2("createdBy")
    var createdBy: String? = "",
    @c_2("id")
    var id: String? = "",
    @c_2("occurrence")
    var occurrence: String? = "",
    @c_2("offlineAt")
    var offlineAt: String? = "",
    @c_2("onlineAt")
    var onlineAt: String? = "",
    @c_2("remarks")
    var remarks: String? = "",
    @c_2("switchId")
    var switchId: String? = "",
    @c_2("tz")
    var tz: String? = "",
    @c_2("updatedAt")
    var updatedAt: String? = ""
)
