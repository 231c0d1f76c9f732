/*
 * Holds one station record that Gson builds from JSON, using the @SerializedName keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in exactly the same order, with the same presence flags, so adding, removing
 * or reordering a field means changing both together. Each nullable enum status and the operating
 * hours list is preceded by an int flag that is 1 when present and 0 when null, and each list is
 * preceded by its size. Enums travel as their constant names and are rebuilt with valueOf.
 * SetelAcceptedForEnum has its own Gson adapter for lowercase wire strings.
 */
package my.setel.client.model.stations

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Objects
import java.util.Date
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * status and storeStatus are the only var properties, so they can be reassigned after parsing.
 * Both still take part in equals and hashCode, so changing them changes the object's identity in
 * hashed collections.
 */
data class ReadStationSuccess(

    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "address")
    val address: String,
    @SerializedName(value = "country")
    val country: String,
    @SerializedName(value = "restaurants")
    val restaurants: List<String>,
    @SerializedName(value = "latitude")
    val latitude: Double,
    @SerializedName(value = "longitude")
    val longitude: Double,
    @SerializedName(value = "startActiveAt")
    val startActiveAt: Date,
    @SerializedName(value = "endActiveAt")
    val endActiveAt: Date,
    @SerializedName(value = "merchant")
    val merchant: MerchantDto,
    @SerializedName(value = "isActive")
    val isActive: Boolean,
    @SerializedName(value = "loyaltyVendorMerchantId")
    val loyaltyVendorMerchantId: String,
    @SerializedName(value = "kipleMerchantId")
    val kipleMerchantId: String,
    @SerializedName(value = "vendorType")
    val vendorType: VendorTypeEnum,
    @SerializedName(value = "status")
    var status: StationStatusEnum?,
    @SerializedName(value = "storeStatus")
    var storeStatus: StationStatusEnum?,
    @SerializedName(value = "setelAcceptedFor")
    val setelAcceptedFor: List<SetelAcceptedForEnum>,
    @SerializedName(value = "pumps")
    val pumps: List<PumpDto>,
    @SerializedName(value = "features")
    val features: List<StationFeatureDto>,
    @SerializedName(value = "createdAt")
    val createdAt: Date,
    @SerializedName(value = "updatedAt")
    val updatedAt: Date,
    @SerializedName(value = "geofenceLatitude")
    val geofenceLatitude: Double,
    @SerializedName(value = "geofenceLongitude")
    val geofenceLongitude: Double,
    @SerializedName(value = "geofenceRadius")
    val geofenceRadius: Double,

    @SerializedName(value = "conciergeStatus")
    val conciergeStatus: StationStatusEnum,

    @SerializedName(value = "evChargingStatus")
    val evChargingStatus: StationStatusEnum?,

    @SerializedName(value = "sendParcelStatus")
    val sendParcelStatus: StationStatusEnum?,

    @SerializedName("operatingHours")
    val operatingHours: List<OperatingHour>?,

    @SerializedName("isOperating24Hours")
    val isOperating24Hours: Boolean,

    @SerializedName(value = "evStationId")
    val evStationId: String?,

    @SerializedName(value = "operator")
    val operator : String?
) : Parcelable {

  // Makes Gson use the nested Adapter for this enum instead of matching constant names, so JSON
  // carries the lowercase value strings such as "fuel".
  @JsonAdapter(SetelAcceptedForEnum.Adapter::class)
  enum class SetelAcceptedForEnum(val value: String) {

    FUEL("fuel"),

    STORE("store"),

    KIOSK("kiosk");

    /**
     * Returns the wire string, so KIOSK prints as "kiosk" rather than its constant name.
     */
    override fun toString(): String {
      return value
    }

    companion object {
      /**
       * Linear search that compares value exactly and is case-sensitive. "fuel" gives FUEL, while
       * "Fuel" or any unknown text gives null instead of throwing.
       */
      fun fromValue(text: String) = values().find { it.value == text }
    }

    class Adapter : TypeAdapter<SetelAcceptedForEnum>() {

      /**
       * Any string that no constant matches comes back as null from fromValue, and Gson stores
       * that null in the list.
       */
      override fun read(jsonReader: JsonReader) = fromValue(jsonReader.nextString())

      override fun write(jsonWriter: JsonWriter, enumeration: SetelAcceptedForEnum?) {
        // Writes the lowercase value. A null enumeration fails here with a NullPointerException
        // because of the !! assertion.
        jsonWriter.value(enumeration!!.value)
      }
    }
  }

  // Produces a multi-line dump of only part of the properties. Fields such as storeStatus, the
  // geofence values, operatingHours, evStationId and operator are not printed.
  override fun toString(): String {

    return "class ReadStationSuccess {\n" +
        "    id: ${toIndentedString(id)}\n" +
        "    name: ${toIndentedString(name)}\n" +
        "    address: ${toIndentedString(address)}\n" +
        "    country: ${toIndentedString(country)}\n" +
        "    restaurants: ${toIndentedString(restaurants)}\n" +
        "    latitude: ${toIndentedString(latitude)}\n" +
        "    longitude: ${toIndentedString(longitude)}\n" +
        "    startActiveAt: ${toIndentedString(startActiveAt)}\n" +
        "    endActiveAt: ${toIndentedString(endActiveAt)}\n" +
        "    merchant: ${toIndentedString(merchant)}\n" +
        "    isActive: ${toIndentedString(isActive)}\n" +
        "    loyaltyVendorMerchantId: ${toIndentedString(loyaltyVendorMerchantId)}\n" +
        "    kipleMerchantId: ${toIndentedString(kipleMerchantId)}\n" +
        "    vendorType: ${toIndentedString(vendorType)}\n" +
        "    status: ${toIndentedString(status)}\n" +
        "    setelAcceptedFor: ${toIndentedString(setelAcceptedFor)}\n" +
        "    pumps: ${toIndentedString(pumps)}\n" +
        "    features: ${toIndentedString(features)}\n" +
        "    createdAt: ${toIndentedString(createdAt)}\n" +
        "    updatedAt: ${toIndentedString(updatedAt)}\n" +
        "    isOperating24Hours: ${toIndentedString(isOperating24Hours)}\n" +
        "}"
  }

  // Replaces each newline with a newline plus four spaces, so a nested multi-line toString lines
  // up under its key. A null value prints the literal text "null".
  private fun toIndentedString(o: Any?): String {
    return if (o != null)
      o.toString().replace("\n", "\n    ")
    else
      "null"
  }

  // Returns 0 because nothing written to the parcel is a file descriptor.
  override fun describeContents() = 0

  // Every write here has a matching read in Creator.createFromParcel at the same position. A
  // mismatch shifts every later field and usually fails in a cast, a !! or valueOf.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(address)
    dest.writeString(country)
    dest.writeStringList(restaurants)
    dest.writeDouble(latitude)
    dest.writeDouble(longitude)
    // Each Date goes through Java serialization, and the reader casts it back with
    // readSerializable() as Date.
    dest.writeSerializable(startActiveAt)
    dest.writeSerializable(endActiveAt)
    // writeValue records a type tag before the object, so the reader uses readValue with a class
    // loader and a cast to MerchantDto.
    dest.writeValue(merchant)
    // The Boolean is stored as an int. The reader treats any nonzero value as true.
    dest.writeInt(if (isActive) 1 else 0)
    dest.writeString(loyaltyVendorMerchantId)
    dest.writeString(kipleMerchantId)
    // The enum is written by constant name. The reader's valueOf throws IllegalArgumentException
    // if that name no longer exists.
    dest.writeString(vendorType.name)

    // A null status writes a single 0. A value such as a constant named X writes 1 and then "X",
    // which is two entries.
    status?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    storeStatus?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    // Because fromValue can place nulls in the list despite its non-null element type, nulls are
    // dropped first. The size written is the filtered count, so the reader's loop runs the right
    // number of times.
    val knownSetelAcceptedFor = setelAcceptedFor.filterNotNull()
    dest.writeInt(knownSetelAcceptedFor.size)
    knownSetelAcceptedFor.forEach { setelAcceptedFor ->
      dest.writeString(setelAcceptedFor.name)
    }

    // The count comes first so the reader can size its list and loop that many times. Each pump is
    // tagged by writeValue.
    dest.writeInt(pumps.size)
    pumps.forEach { pump ->
      dest.writeValue(pump)
    }

    dest.writeInt(features.size)
    features.forEach { feature ->
      dest.writeValue(feature)
    }
    dest.writeSerializable(createdAt)
    dest.writeSerializable(updatedAt)
    dest.writeDouble(geofenceLatitude)
    dest.writeDouble(geofenceLongitude)
    dest.writeDouble(geofenceRadius)
    // conciergeStatus is non-null, so it is written without a presence flag.
    dest.writeString(conciergeStatus.name)

    evChargingStatus?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    sendParcelStatus?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    // A present list writes 1, then its size, then each entry through OperatingHour.writeToParcel.
    // A list of two writes 1, 2 and two entries. An empty list writes 1, 0, which is distinct from
    // null, which writes only 0.
    operatingHours?.let {
      dest.writeInt(1)
      dest.writeInt(operatingHours.size)
      operatingHours.forEach {
        it.writeToParcel(dest, flags)
      }
    } ?: dest.writeInt(0)

    dest.writeInt(if (isOperating24Hours) 1 else 0)
    // writeString accepts null, and readString gives null back, so these nullable strings need no
    // flag.
    dest.writeString(evStationId)
    dest.writeString(operator)
  }

  // Compares all 31 constructor properties. The doubles use Kotlin's == on Double.
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || ReadStationSuccess::class.java != other.javaClass) {
      return false
    }
    val readStationSuccess: ReadStationSuccess = other as ReadStationSuccess
    return id == readStationSuccess.id &&
        name == readStationSuccess.name &&
        address == readStationSuccess.address &&
        country == readStationSuccess.country &&
        restaurants == readStationSuccess.restaurants &&
        latitude == readStationSuccess.latitude &&
        longitude == readStationSuccess.longitude &&
        startActiveAt == readStationSuccess.startActiveAt &&
        endActiveAt == readStationSuccess.endActiveAt &&
        merchant == readStationSuccess.merchant &&
        isActive == readStationSuccess.isActive &&
        loyaltyVendorMerchantId == readStationSuccess.loyaltyVendorMerchantId &&
        kipleMerchantId == readStationSuccess.kipleMerchantId &&
        vendorType == readStationSuccess.vendorType &&
        status == readStationSuccess.status &&
        setelAcceptedFor == readStationSuccess.setelAcceptedFor &&
        pumps == readStationSuccess.pumps &&
        features == readStationSuccess.features &&
        createdAt == readStationSuccess.createdAt &&
        updatedAt == readStationSuccess.updatedAt
        && isOperating24Hours == readStationSuccess.isOperating24Hours &&
        storeStatus == readStationSuccess.storeStatus &&
        geofenceLatitude == readStationSuccess.geofenceLatitude &&
        geofenceLongitude == readStationSuccess.geofenceLongitude &&
        geofenceRadius == readStationSuccess.geofenceRadius &&
        conciergeStatus == readStationSuccess.conciergeStatus &&
        evChargingStatus == readStationSuccess.evChargingStatus &&
        sendParcelStatus == readStationSuccess.sendParcelStatus &&
        operatingHours == readStationSuccess.operatingHours &&
        evStationId == readStationSuccess.evStationId &&
        operator == readStationSuccess.operator
  }

  // Objects.hash covers the same 31 properties as equals, boxing the primitives.
  override fun hashCode(): Int {
    return Objects.hash(id, name, address, country, restaurants, latitude, longitude, startActiveAt, endActiveAt, merchant, isActive, loyaltyVendorMerchantId, kipleMerchantId, vendorType, status, setelAcceptedFor, pumps, features, createdAt, updatedAt, isOperating24Hours, storeStatus, geofenceLatitude, geofenceLongitude, geofenceRadius, conciergeStatus, evChargingStatus, sendParcelStatus, operatingHours, evStationId, operator)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReadStationSuccess> = Creator()
  }

  // Reads the fields back in the exact order that writeToParcel wrote them.
  class Creator : Parcelable.Creator<ReadStationSuccess> {

    override fun createFromParcel(parcel: Parcel): ReadStationSuccess {

      // Non-null String properties use !!, so a null string in the parcel fails here with a
      // NullPointerException.
      val id = parcel.readString()!!
      val name = parcel.readString()!!
      val address = parcel.readString()!!
      val country = parcel.readString()!!
      // Mirrors writeStringList on the write side.
      val restaurants = parcel.createStringArrayList()!!
      val latitude = parcel.readDouble()
      val longitude = parcel.readDouble()
      val startActiveAt = parcel.readSerializable() as Date
      val endActiveAt = parcel.readSerializable() as Date

      // The class loader resolves the type tag that writeValue stored. The cast fails if the
      // tagged value is not a MerchantDto.
      val merchant = parcel.readValue(ReadStationSuccess::class.java.classLoader) as MerchantDto
      val isActive = parcel.readInt() != 0
      val loyaltyVendorMerchantId = parcel.readString()!!
      val kipleMerchantId = parcel.readString()!!
      val vendorType = VendorTypeEnum.valueOf(parcel.readString()!!)
      // Reads the flag first and reads the name only when the flag is nonzero, mirroring the
      // let/?: pattern in writeToParcel.
      val status = if (parcel.readInt() != 0) StationStatusEnum.valueOf(parcel.readString()!!) else null
      val storeStatus = if (parcel.readInt() != 0) StationStatusEnum.valueOf(parcel.readString()!!) else null

      val setelAcceptedForSize = parcel.readInt()
      // The list is presized to the count read just before it, which was already filtered of
      // nulls.
      val setelAcceptedFor = ArrayList<SetelAcceptedForEnum>(setelAcceptedForSize)
      repeat(setelAcceptedForSize) {
        setelAcceptedFor.add(SetelAcceptedForEnum.valueOf(parcel.readString()!!))
      }

      // Pumps and features use the same count-then-readValue pattern as the writer, each casting
      // every element.
      val pumpsSize = parcel.readInt()
      val pumps = ArrayList<PumpDto>(pumpsSize)
      repeat(pumpsSize) {
        pumps.add(parcel.readValue(ReadStationSuccess::class.java.classLoader) as PumpDto)
      }

      val featuresSize = parcel.readInt()
      val features = ArrayList<StationFeatureDto>(featuresSize)
      repeat(featuresSize) {
        features.add(parcel.readValue(ReadStationSuccess::class.java.classLoader) as StationFeatureDto)
      }

      val createdAt = parcel.readSerializable() as Date
      val updatedAt = parcel.readSerializable() as Date

      val geofenceLatitude = parcel.readDouble()
      val geofenceLongitude = parcel.readDouble()
      val geofenceRadius = parcel.readDouble()
      // Read with no flag, because conciergeStatus was written unconditionally.
      val conciergeStatus = StationStatusEnum.valueOf(parcel.readString()!!)
      val evChargingStatus = if (parcel.readInt() != 0) StationStatusEnum.valueOf(parcel.readString()!!) else null
      val sendParcelStatus = if (parcel.readInt() != 0) StationStatusEnum.valueOf(parcel.readString()!!) else null
      // After a nonzero flag, the readInt inside apply reads the count. map then builds that many
      // entries with the creator that parcelableCreator resolves for OperatingHour. A flag of 0
      // yields null without reading a count.
      val operatingHours = if (parcel.readInt() != 0) arrayListOf<OperatingHour>().apply {
        addAll((0 until parcel.readInt()).map { parcelableCreator<OperatingHour>().createFromParcel(parcel) })
      } else null
      val isOperating24Hours = parcel.readInt() != 0
      // evStationId and operator may come back null, matching their nullable types.
      val evStationId = parcel.readString()
      val operator = parcel.readString()

      // Named arguments make the constructor's parameter order irrelevant here. Only the parcel
      // read order above must match the writer.
      return ReadStationSuccess(
          id = id,
          name = name,
          address = address,
          country = country,
          restaurants = restaurants,
          latitude = latitude,
          longitude = longitude,
          startActiveAt = startActiveAt,
          endActiveAt = endActiveAt,
          merchant = merchant,
          isActive = isActive,
          loyaltyVendorMerchantId = loyaltyVendorMerchantId,
          kipleMerchantId = kipleMerchantId,
          vendorType = vendorType,
          status = status,
          storeStatus = storeStatus,
          setelAcceptedFor = setelAcceptedFor,
          pumps = pumps,
          features = features,
          createdAt = createdAt,
          updatedAt = updatedAt,
          geofenceLatitude = geofenceLatitude,
          geofenceLongitude = geofenceLongitude,
          geofenceRadius = geofenceRadius,
          conciergeStatus = conciergeStatus,
          evChargingStatus = evChargingStatus,
          sendParcelStatus = sendParcelStatus,
          operatingHours = operatingHours,
          isOperating24Hours = isOperating24Hours,
          evStationId = evStationId,
          operator = operator
      )
    }

    /**
     * Returns an array of the requested size filled with nulls, as the Parcelable.Creator contract
     * expects.
     */
    override fun newArray(size: Int): Array<ReadStationSuccess?> {
      return arrayOfNulls(size)
    }
  }
}
