/*
 * Holds share texts for the link, sms, native, clipboard and whatsapp channels, read by Gson and
 * sent through Parcels as five strings in a fixed order. Clipboard and whatsapp default to empty
 * when a Kotlin call omits them.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareCodeDto(
  @SerializedName("link")
  val link: String,
  @SerializedName("sms")
  val sms: String,
  @SerializedName("native")
  val native: String,
  @SerializedName("clipboard")
  val clipboard: String = "",
  @SerializedName("whatsapp")
  val whatsapp: String = ""
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(link)
    dest.writeString(sms)
    dest.writeString(native)
    dest.writeString(clipboard ?: "")
    dest.writeString(whatsapp ?: "")
  }

  companion object CREATOR : Parcelable.Creator<ShareCodeDto> {
    /**
     * Each !! throws if its slot holds null. writeToParcel stores five non-null strings in this
     * same order, so a parcel it wrote reads back whole.
     */
    override fun createFromParcel(parcel: Parcel): ShareCodeDto = ShareCodeDto(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
    )
    override fun newArray(size: Int): Array<ShareCodeDto?> = arrayOfNulls(size)
  }

}
