/*
 * Carries an action's title and optional deep and web links, read from JSON by Gson and sent
 * through Android Parcels, where the write and read order of the three strings must match.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardInfoItemActionPayloadDto(
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("deepLink")
  val deepLink: String? = null,
  @SerializedName("webLink")
  val webLink: String? = null
) : Parcelable {

  // Valid when a title is present and at least one of the links is present
  fun isValid(): Boolean {
    // Each inner list is a group that fails when all its entries are null or blank. For example,
    // title "Redeem" with webLink "" and deepLink null fails the link group, so the result is
    // false.
    return !listOf(
      listOf(title),
      listOf(webLink, deepLink)
    ).any { fields -> fields.all { it.isNullOrBlank() } }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(deepLink)
    dest.writeString(webLink)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RewardInfoItemActionPayloadDto> {
    override fun createFromParcel(parcel: Parcel): RewardInfoItemActionPayloadDto {
      return RewardInfoItemActionPayloadDto(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<RewardInfoItemActionPayloadDto?> {
      return arrayOfNulls(size)
    }
  }
}
