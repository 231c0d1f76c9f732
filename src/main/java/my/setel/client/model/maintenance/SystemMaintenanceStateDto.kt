package my.setel.client.model.maintenance

import com.google.gson.annotations.SerializedName

/**
 * The maintenance state of the system, per country.
 */
data class SystemMaintenanceStateDto(
    @SerializedName("malaysia")
    val malaysia: CountrySystemMaintenanceStateDto
)
