/*
 * Bank option for top-ups, read by Gson and passed between Android components through a
 * hand-written Parcelable. writeToParcel and CREATOR must keep the same field order, because
 * fields are read back by position.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankTopupMethod(
  @SerializedName("bankId") val bankId: String? = null,
  @SerializedName("bankKey") val bankKey: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("imageUrl") val imageUrl: String? = null,
  @SerializedName("isMaintenance") val isMaintenance: Boolean = false,
  @SerializedName("popular") val popular: Boolean = false,
  val isSelected: Boolean = false
) : Parcelable {
  /**
   * Valid only when all four strings are present; isMaintenance, popular and isSelected are not
   * checked.
   */
  fun isValid(): Boolean =
    bankId != null && name != null && imageUrl != null && bankKey != null

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(bankId)
      writeString(bankKey)
      writeString(name)
      writeString(imageUrl)
      // Booleans go into the parcel as 1 for true and 0 for false; on reading, any non-zero value
      // becomes true.
      writeInt(if (isMaintenance) 1 else 0)
      writeInt(if (popular) 1 else 0)
      writeInt(if (isSelected) 1 else 0)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<BankTopupMethod> {
    override fun createFromParcel(parcel: Parcel): BankTopupMethod = parcel.run {
      BankTopupMethod(
        readString(),
        readString(),
        readString(),
        readString(),
        (readInt() != 0),
        (readInt() != 0),
        (readInt() != 0)
      )
    }

    override fun newArray(size: Int): Array<BankTopupMethod?> = arrayOfNulls(size)
  }
}
