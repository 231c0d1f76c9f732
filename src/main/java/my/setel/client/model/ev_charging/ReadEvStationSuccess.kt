package my.setel.client.model.ev_charging

import com.google.gson.annotations.SerializedName
import my.setel.client.model.stations.StationStatusEnum

/**
 * Response for read API for ev charging station
 */
data class ReadEvStationSuccess(
  @SerializedName("createdAt")
  val createdAt: String,
  @SerializedName("updatedAt")
  val updatedAt: String,
  @SerializedName("id")
  val id: String,
  @SerializedName("vendorStationId")
  val vendorStationId: String,
  @SerializedName("vendorStationName")
  val vendorStationName: String,
  @SerializedName("vendorType")
  val vendorType: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("address")
  val address: String,
  @SerializedName("state")
  val state: String? = null,
    @SerializedName("country")
  val country: String,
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

    // status general of station
  @SerializedName("status")
  var status: StationStatusEnum?,

    // list of charging points
  @SerializedName("chargingPoints")
  val chargingPoints: List<ChargingPointDto>,

  @SerializedName("merchantId")
  val merchantId: String? = null,
  @SerializedName("remark")
  val remark: String? = null,
  @SerializedName("vendorName")
  val vendorName: String,
    // list of status of all charging connectors
  @SerializedName("connectorsAggregatedStatus")
  val connectorsAggregatedStatus: List<ConnectorAggregatedStatus>,

    // list of status of all charging connectors grouped by kilowatt
  @SerializedName("connectorsAggregatedStatusByKilowatt")
  val connectorsAggregatedStatusByKilowatt: List<ConnectorAggregatedStatus>?,

    // min of all of kilowatt
  @SerializedName("minKilowatt")
  val minKilowatt: Float = 0f,

    // max of kilowatt
  @SerializedName("maxKilowatt")
  val maxKilowatt: Float = 0f,

  @SerializedName("flowType")
  val flowType: String? = null,
  @SerializedName("serviceFee")
  val serviceFee: Float? = null,
  @SerializedName("roamingFee")
  val roamingFee: RoamingFee? = null,
  @SerializedName("ctsMerchantId")
  val ctsMerchantId: String? = null,
  @SerializedName("shortDesc")
  val shortDesc: String? = null,
)
