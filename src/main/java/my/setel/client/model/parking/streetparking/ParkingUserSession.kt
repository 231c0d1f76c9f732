/*
 * Models a street parking session that is deserialized from JSON by Gson (using the
 * @SerializedName keys) and passed between Android components as a Parcelable. The getters derive
 * remaining and total duration from the stored amounts and the start and end dates. writeToParcel
 * and Creator.createFromParcel must handle the fields in exactly the same order, and each nested
 * parcelable is preceded by an int presence flag. The static CREATOR field is where the platform
 * looks for the factory when it rebuilds an instance.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit

data class ParkingUserSession(@SerializedName("totalDuration") val totalDuration: BigDecimal? = null,
                              @SerializedName("currentDurationRemain") val currentDurationRemain: BigDecimal? = null,
                              @SerializedName("parkingId") val parkingId: String? = null,
                              @SerializedName("endAt") val endAt: Date? = null,
                              @SerializedName("referenceId") val referenceId: String? = null,
                              @SerializedName("totalAmount") val totalAmount: BigDecimal? = null,
                              @SerializedName("merchantId") val merchantId: String? = null,
                              @SerializedName("streetParkingLocationId") val streetParkingLocationId: String = "",
                              @SerializedName("vehicleNumber") val vehicleNumber: String? = null,
                              @SerializedName("vehicleId") val vehicleId: String? = null,
                              @SerializedName("startAt") val startAt: Date? = null,
                              @SerializedName("status") val status: String? = null,
                              @SerializedName("parkingLocationName") val parkingLocationName: String? = null,
                              @SerializedName("council") val council: Council? = null,
                              @SerializedName("councilName") val councilName: String? = null,
                              @SerializedName("councilLogoUrl") val councilLogoUrl: String? = null,
                              @SerializedName("councilId") val councilId: String? = null,
                              @SerializedName("compoundSessionGroupId") val compoundSessionGroupId: String? = null,
                              @SerializedName("formattedDuration") val formattedDuration: DisplayedDuration? = null,
                              @SerializedName("latestReceiptRefId") val latestReceiptRefId: String? = null,
                              @SerializedName("ezklSmartParkZone") val ezklSmartParkZone: EzklSmartParkZone? = null,
                              @SerializedName("street") val street: Street? = null) : Parcelable {

  // Converts currentDurationRemain without any unit conversion. BigDecimal.toLong drops any
  // fraction, so 90.7 becomes 90, and a null value gives 0.
  val currentDurationRemainingInSeconds: Long
    get() {
      return currentDurationRemain?.toLong() ?: BigDecimal.ZERO.toLong()
    }

  val totalDurationInDays: Long
  get() {
    // A missing endAt or startAt is replaced by the current time. With only startAt set, this
    // measures the time elapsed so far. With both missing, the result is about zero, because each
    // Date() is created separately. An endAt earlier than startAt gives a negative value.
    val duration: Long = (endAt ?: Date()).time - (startAt ?: Date()).time
    // toDays truncates toward zero, so a 36-hour session (129,600,000 ms) yields 1.
    return TimeUnit.MILLISECONDS.toDays(duration)
  }
  val totalDurationInSeconds: Long
  get() {
    // Uses the same date fallback as totalDurationInDays. Truncation means 90,500 ms gives 90
    // seconds.
    val duration: Long = (endAt ?: Date()).time - (startAt ?: Date()).time
    return TimeUnit.MILLISECONDS.toSeconds(duration)
  }

  // Zero because no file descriptors are written into the parcel.
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      // BigDecimal and Date values go through Java serialization, which accepts null, so the
      // nullable fields need no flag.
      writeSerializable(totalDuration)
      writeSerializable(currentDurationRemain)
      writeString(parkingId)
      writeSerializable(endAt)
      writeString(referenceId)
      writeSerializable(totalAmount)
      writeString(merchantId)
      // This is the only non-null String property, and the reader applies !! to it.
      writeString(streetParkingLocationId)
      writeString(vehicleNumber)
      writeString(vehicleId)
      writeSerializable(startAt)
      writeString(status)
      writeString(parkingLocationName)
      // Nested parcelables are prefixed with 0 when absent and 1 when present
      if (council == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The nested object writes straight into the same parcel, so its bytes sit between this
        // flag and councilName.
        council.writeToParcel(this, flags)
      }
      writeString(councilName)
      writeString(councilLogoUrl)
      writeString(councilId)
      writeString(compoundSessionGroupId)
      if (formattedDuration == null) {
        writeInt(0)
      } else {
        writeInt(1)
        formattedDuration.writeToParcel(this, flags)
      }
      writeString(latestReceiptRefId)
      // ezklSmartParkZone and street are written after latestReceiptRefId, and the reader must
      // consume them in that same trailing position.
      if (ezklSmartParkZone == null) {
        writeInt(0)
      } else {
        writeInt(1)
        ezklSmartParkZone.writeToParcel(this, flags)
      }
      if (street == null) {
        writeInt(0)
      } else {
        writeInt(1)
        street.writeToParcel(this, flags)
      }
    }
  }

  // Reads values positionally in the order writeToParcel produced them. Any reordering or added
  // field on one side only would shift every later read.
  class Creator : Parcelable.Creator<ParkingUserSession> {
    override fun createFromParcel(source: Parcel): ParkingUserSession {
      with(source) {
        // Each nested object is built only when its flag is non-zero, and that call consumes the
        // object's own fields before the next read.
        return ParkingUserSession(
            totalDuration = readSerializable() as BigDecimal?,
            currentDurationRemain = readSerializable() as BigDecimal?,
            parkingId = readString(),
            endAt = readSerializable() as Date?,
            referenceId = readString(),
            totalAmount = readSerializable() as BigDecimal?,
            merchantId = readString(),
            streetParkingLocationId = readString()!!,
            vehicleNumber = readString(),
            vehicleId = readString(),
            startAt = readSerializable() as Date?,
            status = readString(),
            parkingLocationName = readString(),
            council = if (readInt() == 0) null else Council.CREATOR.createFromParcel(this),
            councilName = readString(),
            councilLogoUrl = readString(),
            councilId = readString(),
            compoundSessionGroupId = readString(),
            formattedDuration= if (readInt() == 0) null else DisplayedDuration.CREATOR.createFromParcel(this),
            latestReceiptRefId = readString(),
            ezklSmartParkZone = if (readInt() == 0) null else EzklSmartParkZone.CREATOR.createFromParcel(this),
            street = if (readInt() == 0) null else Street.CREATOR.createFromParcel(this)
        )
      }
    }

    /**
     * Supplies the null-filled array that Parcel uses for typed array reads.
     */
    override fun newArray(size: Int): Array<ParkingUserSession?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParkingUserSession> = Creator()
  }
}
