/*
 * Holds one station record that Gson decodes from JSON, with each property bound to its key by
 * SerializedName. Service status fields are read through the StationStatusEnum adapter, so a value
 * such as "maintenance" becomes MAINTENANCE. Opening hours arrive as lists of OperatingHour.
 */
package my.setel.client.model.stations

import com.google.gson.annotations.SerializedName

/**
 * The geofence centre and radius are kept apart from the station's own latitude and longitude.
 * Only status, storeStatus, evChargingStatus, sendParcelStatus, both hour lists and evStationId
 * are declared nullable, and each features entry may be null.
 */
data class IndexStationsSuccess(
    @SerializedName("id")
     var id: String,
    @SerializedName("name")
     var name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("vendorType")
    val vendorType: VendorTypeEnum,
    @SerializedName("status")
    val status: StationStatusEnum?,

    @SerializedName("storeStatus")
    val storeStatus: StationStatusEnum?,

    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("geofenceLatitude")
    val geofenceLatitude: Double,
    @SerializedName("geofenceLongitude")
    val geofenceLongitude: Double,
    @SerializedName("geofenceRadius")
    val geofenceRadius: Double,
    @SerializedName("features")
    val features: List<StationFeatureDto?>,
    @SerializedName("fuelInCarStatus")
    val fuelInCarStatus: StationStatusEnum,
    @SerializedName("fuelInCarOperatingHours")
    val fuelInCarOperatingHours: List<OperatingHour>?,
    @SerializedName("conciergeStatus")
    val conciergeStatus: StationStatusEnum,
    @SerializedName("evChargingStatus")
    val evChargingStatus: StationStatusEnum?,
    @SerializedName("sendParcelStatus")
    val sendParcelStatus: StationStatusEnum?,
    @SerializedName("operatingHours")
    val operatingHours: List<OperatingHour>?,
    @SerializedName("isOperating24Hours")
    val isOperating24Hours: Boolean,
    @SerializedName("evStationId")
    val evStationId: String?
)
