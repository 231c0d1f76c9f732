/*
 * Describes a reward info entry with text, an image URL and an optional nested action, read by
 * Gson and passed through Parcels in one fixed field order.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardInfoItemDto(
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("subtitle")
  val subtitle: String? = null,
  @SerializedName("imageUrl")
  val imageUrl: String? = null,
  @SerializedName("action")
  val action: RewardInfoItemActionDto? = null
) : Parcelable {

  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(title)
      writeString(subtitle)
      writeString(imageUrl)
      // A 1 flag goes before the action's own parcel data, and a null action writes only 0, so the
      // reader knows whether an action follows.
      action?.let {
        writeInt(1)
        action.writeToParcel(dest, flags)
      } ?: writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<RewardInfoItemDto> {
    override fun createFromParcel(parcel: Parcel): RewardInfoItemDto {
      return RewardInfoItemDto(
        title = parcel.readString(),
        subtitle = parcel.readString(),
        imageUrl = parcel.readString(),
        action = when (parcel.readInt()) {
          // Any nonzero flag hands the current parcel position to the action's creator, which
          // reads the action's fields from there.
          0 -> null
          else -> RewardInfoItemActionDto.CREATOR.createFromParcel(parcel)
        }
      )
    }

    override fun newArray(size: Int): Array<RewardInfoItemDto?> {
      return arrayOfNulls(size)
    }
  }
}
