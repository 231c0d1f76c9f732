/*
 * Describes one scheduled outage as parsed from JSON, with every field nullable and defaulting to
 * false or an empty string. Time values such as offlineAt, onlineAt and tz stay raw strings, so
 * any date or zone parsing is left to the caller.
 */
package my.setel.client.model.maintenance

import com.google.gson.annotations.SerializedName

data class ScheduleOutage(

    @SerializedName("active")
    var active: Boolean? = false,
    @SerializedName("createdAt")
    var createdAt: String? = "",
    @SerializedName("createdBy")
    var createdBy: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("occurrence")
    var occurrence: String? = "",
    @SerializedName("offlineAt")
    var offlineAt: String? = "",
    @SerializedName("onlineAt")
    var onlineAt: String? = "",
    @SerializedName("remarks")
    var remarks: String? = "",
    @SerializedName("switchId")
    var switchId: String? = "",
    @SerializedName("tz")
    var tz: String? = "",
    @SerializedName("updatedAt")
    var updatedAt: String? = ""
)
