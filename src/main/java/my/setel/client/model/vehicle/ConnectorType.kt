/*
 * Holds a connector's type and kind strings, read by Gson from the JSON keys "type" and "kind",
 * and passes them between Android components as a Parcelable, writing type then kind and reading
 * them back in that order.
 */
package my.setel.client.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * @param type Connector Type
 * @param kind Connector Kind
 */
data class ConnectorType(
  @SerializedName("type") val type: String,
  @SerializedName("kind") val kind: String
) : android.os.Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
    dest.writeString(type)
    dest.writeString(kind)
  }

  companion object {
    @JvmField val CREATOR: android.os.Parcelable.Creator<ConnectorType> = Creator()
  }

  class Creator : android.os.Parcelable.Creator<ConnectorType> {
    override fun newArray(size: Int): Array<ConnectorType?> = arrayOfNulls(size)

    /**
     * Reads must follow the write order in writeToParcel, and a null string read here throws
     * NullPointerException.
     */
    override fun createFromParcel(parcel: android.os.Parcel): ConnectorType =
      ConnectorType(parcel.readString()!!, parcel.readString()!!)
  }
}
