/*
 * Describes a merchant as Gson parses it, with an optional nested station, GPS location and
 * duration, and flattens it into an Android Parcel. writeToParcel writes the fields in constructor
 * order and puts a 0 or 1 presence flag before each nested object. Creator reads the same sequence
 * back through each nested type's creator, so adding or reordering a field means changing both
 * methods in step.
 */
package my.setel.client.model.ewallet

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Merchant(
  @SerializedName("merchantId") val merchantId: String = "",
  @SerializedName("name", alternate = ["merchantName"]) val name: String = "",
  @SerializedName("station") val station: Station? = null,
  @SerializedName("legalName") val legalName: String? = "",
  @SerializedName("subMerchantName") val subMerchantName: String? = null,
  @SerializedName("partnerReferenceId") val partnerReferenceId: String? = null,
  @SerializedName("locationName") val locationName: String? = null,
  @SerializedName("locationAddress") val locationAddress: String? = null,
  @SerializedName("gps") val gps: GPSLocation? = null,
  @SerializedName("duration") val duration: Duration? = null
) : Parcelable {
  /**
   * Display subMerchantName if exists, otherwise use the main merchant name.
   * */
  val merchantDisplayName: String
    get() = subMerchantName ?: name

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(merchantId)
    writeString(name)
    // A 0 means no station follows, while 1 means Station.writeToParcel writes the station's own
    // fields next into this same parcel.
    if (station == null) {
      writeInt(0)
    } else {
      writeInt(1)
      station.writeToParcel(dest, flags)
    }
    writeString(legalName)
    writeString(subMerchantName)
    writeString(partnerReferenceId)
    writeString(locationName)
    writeString(locationAddress)
    if (gps == null) {
      writeInt(0)
    } else {
      writeInt(1)
      gps.writeToParcel(dest, flags)
    }
    if (duration == null) {
      writeInt(0)
    } else {
      writeInt(1)
      duration.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Merchant> = Creator()
  }

  class Creator : Parcelable.Creator<Merchant> {
    /**
     * Reads in exactly the order writeToParcel wrote. merchantId and name use !!, so a null string
     * at those positions throws a NullPointerException. Each presence int of 0 yields null and
     * reads no nested fields.
     */
    override fun createFromParcel(parcel: Parcel): Merchant = Merchant(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Station.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GPSLocation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Duration>().createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<Merchant?> {
      return arrayOfNulls(size)
    }
  }
}
