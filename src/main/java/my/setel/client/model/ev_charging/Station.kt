/*
 * Maps an EV charging station from JSON via Gson and implements Parcelable by hand. The private
 * parcel constructor reads fields in exactly the order writeToParcel writes them, and the
 * companion CREATOR exposes that constructor to Android. The nullable serviceFee and roamingFee
 * values each travel behind an int presence flag. Any field that is added or reordered must be
 * changed in both methods together.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Station(
  @SerializedName("id")
  val id: String? = null,
  @SerializedName("merchantId")
  val merchantId: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("latitude")
  val latitude: Double,
  @SerializedName("longitude")
  val longitude: Double,
  @SerializedName("address")
  val address: String? = null,
  @SerializedName("country")
  val country: String? = null,
  @SerializedName("vendorStationId")
  val vendorStationId: String? = null,
  @SerializedName("vendorType")
  val vendorType: String? = null,
  @SerializedName("operator")
  val operator: String? = null,
  @SerializedName("serviceFee")
  val serviceFee: Float? = null,
  @SerializedName("roamingFee")
  val roamingFee: RoamingFee? = null
) : Parcelable {

  /**
   * Reads must mirror writeToParcel's order; a single mismatch shifts every later field onto the
   * wrong bytes.
   */
  private constructor(parcel: Parcel) : this(
    id = parcel.readString(),
    merchantId = parcel.readString(),
    name = parcel.readString(),
    latitude = parcel.readDouble(),
    longitude = parcel.readDouble(),
    address = parcel.readString(),
    country = parcel.readString(),
    vendorStationId = parcel.readString(),
    vendorType = parcel.readString(),
    operator = parcel.readString(),
    serviceFee = if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readFloat()
    },
    roamingFee = if (parcel.readInt() == 0) {
      null
    } else {
      // The kotlinx.parcelize creator consumes the bytes written by roamingFee.writeToParcel
      // below.
      parcelableCreator<RoamingFee>().createFromParcel(parcel)
    }
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(merchantId)
    dest.writeString(name)
    // Latitude and longitude are non-null, so they are written raw with no presence flag.
    dest.writeDouble(latitude)
    dest.writeDouble(longitude)
    dest.writeString(address)
    dest.writeString(country)
    dest.writeString(vendorStationId)
    dest.writeString(vendorType)
    dest.writeString(operator)
    // Nullable values are preceded by a presence flag
    if (serviceFee == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeFloat(serviceFee)
    }
    if (roamingFee == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      roamingFee.writeToParcel(dest, flags)
    }
  }

  /**
   * Returning 0 declares that the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Station> {
      override fun createFromParcel(parcel: Parcel): Station {
        return Station(parcel)
      }

      override fun newArray(size: Int): Array<Station?> {
        return arrayOfNulls(size)
      }
    }
  }
}
