/*
 * Lists the top-up versions: Gson uses the "1.0" and "2.0" strings, while parcels carry the
 * constant name.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class TopupVersion(val value: String) : Parcelable {
  @SerializedName("1.0")
  V1("1.0"),
  @SerializedName("2.0")
  V2("2.0");

  override fun describeContents(): Int = 0

  override fun toString(): String = value

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes the name (such as V1), not the value, because createFromParcel rebuilds the constant
    // with valueOf.
    dest.writeString(this.name)
  }

  class Creator : Parcelable.Creator<TopupVersion> {
    override fun createFromParcel(source: Parcel): TopupVersion =
            valueOf(source.readString()!!)

    override fun newArray(size: Int): Array<TopupVersion?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as the static field that Android looks up when unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TopupVersion> = Creator()
  }
}
