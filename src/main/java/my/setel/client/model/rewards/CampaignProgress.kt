/*
 * Holds a titled list of campaign progress items. Gson parses it, and it is parcelled for Android
 * as the title, an item count, then each item in order.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignProgress(
  @SerializedName("sectionTitle")
  val sectionTitle: String,
  @SerializedName("items")
  val items: List<CampaignProgressItem>,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(sectionTitle)
    dest.writeInt(items.size)
    items.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CampaignProgress> = Creator()

  }

  class Creator : Parcelable.Creator<CampaignProgress> {
    override fun createFromParcel(parcel: Parcel): CampaignProgress {
      val sectionTitle = parcel.readString()!!
      val size = parcel.readInt()
      val items = ArrayList<CampaignProgressItem>(size)
      for (i in 0 until size) {
        // parcelableCreator fetches the item class's CREATOR, and each call reads one item, so the
        // loop must run exactly the written count to stay aligned with the stream.
        items.add(parcelableCreator<CampaignProgressItem>().createFromParcel(parcel))
      }
      return CampaignProgress(
        sectionTitle = sectionTitle,
        items = items,
      )
    }

    override fun newArray(size: Int): Array<CampaignProgress?> {
      return Array(size) { null }
    }

  }
}
