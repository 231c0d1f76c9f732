/*
 * Council is a street-parking council record that Gson fills from JSON and that is Parcelable so
 * it can pass between Android components. writeToParcel and Creator.createFromParcel must handle
 * the fields in exactly the same order. Nested objects, enums and nullable Booleans are written
 * behind a 0/1 presence int, while plain strings and the BigDecimal are written directly. Two
 * derived properties pick the name to display and decide whether a new-council label shows.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class Council(
  /* The name of the council */
  @SerializedName("name")
  val name: String? = null,
  /* URL to the logo of the council */
  @SerializedName("logoUrl")
  val logoUrl: String? = null,
  /* Id of the council */
  @SerializedName("councilId")
  val councilId: String? = null,
  @SerializedName("settings")
  val settings: Settings? = null,
  @SerializedName("status")
  val status: StreetParkingData.CouncilStatusEnum? = null,
  @SerializedName("legislation")
  val legislation: Legislation? = null,
  @SerializedName("pbtCode")
  val pbtCode: String? = null,
  @SerializedName("state")
  val state: String? = null,
  @SerializedName("monthlyPass")
  val monthlyPass: MonthlyPassPrices? = null,
  @SerializedName("minMonthlyPassAmount")
  val minMonthlyPassAmount: BigDecimal? = null,
  /* Whether this council is a master council */
  @SerializedName("isMasterCouncil")
  val isMasterCouncil: Boolean? = null,
  @SerializedName("masterCouncilName")
  val masterCouncilName: String? = null,
  @SerializedName("vendor")
  val vendor: StreetParkingData.VendorTypeEnum? = null,
  @SerializedName("ezklSmartParkCouncil")
  val ezklSmartParkCouncil: EzklSmartParkCouncil? = null,
  @SerializedName("isNewCouncil")
  val isNewCouncil: Boolean? = false,
  @SerializedName("isUserViewed")
  val isUserViewed: Boolean = true
) : Parcelable {
  /* The master council name when present, otherwise the council's own name */
  val councilName: String?
    get() = masterCouncilName ?: name

  /**
   * This is true only when isNewCouncil is exactly true and isUserViewed is false, so a null
   * isNewCouncil counts as not new. For example, isNewCouncil = true with isUserViewed = false
   * gives true, and isUserViewed = true always gives false.
   */
  val displayNewLabel: Boolean
    get() = isNewCouncil == true && !isUserViewed

  override fun describeContents(): Int = 0

  /* Nullable values are preceded by a 0/1 presence flag */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(name)
    parcel.writeString(logoUrl)
    parcel.writeString(councilId)
    // The reader takes a 0 as null and reads nothing more for settings, so the flag must come
    // before the nested data.
    if (settings == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      settings.writeToParcel(parcel, flags)
    }
    if (status == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The enum is stored by its constant name, not its JSON value, and createFromParcel restores
      // it with valueOf on that name.
      parcel.writeString(status.name)
    }
    if (legislation == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      legislation.writeToParcel(parcel, flags)
    }
    parcel.writeString(pbtCode)
    parcel.writeString(state)
    if (monthlyPass == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      monthlyPass.writeToParcel(parcel, flags)
    }
    // There is no presence flag here: writeSerializable records null itself, and the reader casts
    // readSerializable back to a nullable BigDecimal.
    parcel.writeSerializable(minMonthlyPassAmount)
    if (isMasterCouncil == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // A nullable Boolean uses two ints, so it has three states. Null writes 0; false writes 1
      // then 0; true writes 1 then 1.
      parcel.writeInt(if (isMasterCouncil) 1 else 0)
    }
    parcel.writeString(masterCouncilName)
    if (vendor == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(vendor.name)
    }
    if (ezklSmartParkCouncil == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      ezklSmartParkCouncil.writeToParcel(parcel, flags)
    }
    if (isNewCouncil == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isNewCouncil) 1 else 0)
    }
    // isUserViewed is non-null, so only its 1/0 value is written, with no flag.
    parcel.writeInt(if (isUserViewed) 1 else 0)
  }

  class Creator : Parcelable.Creator<Council> {
    /**
     * The arguments follow the constructor order and must match the write order. Each readInt() ==
     * 0 check uses up the presence flag before the value is read.
     */
    override fun createFromParcel(parcel: Parcel) : Council = Council(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else Settings.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else StreetParkingData.CouncilStatusEnum.valueOf(parcel.readString()!!),
      if (parcel.readInt() == 0) null else Legislation.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else MonthlyPassPrices.CREATOR.createFromParcel(parcel),
      parcel.readSerializable() as BigDecimal?,
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      if (parcel.readInt() == 0) null else StreetParkingData.VendorTypeEnum.valueOf(parcel.readString()!!),
      if (parcel.readInt() == 0) null else EzklSmartParkCouncil.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readInt() != 0
    )

    override fun newArray(size: Int) : Array<Council?> = arrayOfNulls(size)
  }

  companion object  {

    @JvmField
    val CREATOR: Parcelable.Creator<Council> = Creator()
  }
}
