/*
 * Holds a badge's verification section, which Gson reads from JSON and which is passed between
 * Android components as a Parcel. The parcel stores no field names, so writeToParcel and the
 * Creator must keep the same field order.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeVerificationDto(
  @SerializedName("sectionTitle")
  val sectionTitle: String,
  @SerializedName("title")
  val title: String,
  @SerializedName("openButtonText")
  val openButtonText: String,
  @SerializedName("form")
  val verificationForm: BadgeVerificationFormDto,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(sectionTitle)
    dest.writeString(title)
    dest.writeString(openButtonText)
    // The form is written inline with no type marker, so createFromParcel must read it with the
    // form's CREATOR straight after the three strings.
    verificationForm.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BadgeVerificationDto> = Creator()

  }

  class Creator : Parcelable.Creator<BadgeVerificationDto> {
    override fun createFromParcel(parcel: Parcel): BadgeVerificationDto {
      return BadgeVerificationDto(
        sectionTitle = parcel.readString()!!,
        title = parcel.readString()!!,
        openButtonText = parcel.readString()!!,
        verificationForm = BadgeVerificationFormDto.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<BadgeVerificationDto?> {
      return Array(size) { null }
    }

  }
}
