/*
 * Carries up to thirteen optional payment strings that Gson maps by their serialized names and
 * that Android can pass between components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back by position into that same
 * constructor. The two sequences must stay in step: reordering or adding a field on only one side
 * shifts every later value into the wrong property. The CREATOR companion field is what the parcel
 * framework uses to rebuild instances.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string that defaults to null, so any subset of the thirteen values can
 * be carried. The SerializedName annotations give each field its serialized name.
 */
data class AdditionalData(
  @SerializedName("referenceLabel") val referenceLabel: String? = null,
  @SerializedName("recipientReferenceNumber") val recipientReferenceNumber: String? = null,
  @SerializedName("mobileNumber") val mobileNumber: String? = null,
  @SerializedName("additionalConsumerDataRequest") val additionalConsumerDataRequest: String? = null,
  @SerializedName("recipientReferenceNumber2") val recipientReferenceNumber2: String? = null,
  @SerializedName("storeLabel") val storeLabel: String? = null,
  @SerializedName("purposeOfTransaction") val purposeOfTransaction: String? = null,
  @SerializedName("customerLabel") val customerLabel: String? = null,
  @SerializedName("terminalLabel") val terminalLabel: String? = null,
  @SerializedName("geoCoordinates") val geoCoordinates: String? = null,
  @SerializedName("paymentSystemSpecific") val paymentSystemSpecific: String? = null,
  @SerializedName("billNumber") val billNumber: String? = null,
  @SerializedName("loyaltyNumber") val loyaltyNumber: String? = null
) : Parcelable {

  /**
   * Returning 0 flags no special contents, such as file descriptors, inside the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * writeString accepts null, so unset fields come back as null after a round trip.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(referenceLabel)
    dest.writeString(recipientReferenceNumber)
    dest.writeString(mobileNumber)
    dest.writeString(additionalConsumerDataRequest)
    dest.writeString(recipientReferenceNumber2)
    dest.writeString(storeLabel)
    dest.writeString(purposeOfTransaction)
    dest.writeString(customerLabel)
    dest.writeString(terminalLabel)
    dest.writeString(geoCoordinates)
    dest.writeString(paymentSystemSpecific)
    dest.writeString(billNumber)
    dest.writeString(loyaltyNumber)
  }

  class Creator : Parcelable.Creator<AdditionalData> {
    override fun createFromParcel(parcel: Parcel): AdditionalData {
      // Each readString consumes the next value in write order. For example, the fifth call yields
      // recipientReferenceNumber2.
      return AdditionalData(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString()
      )
    }

    /**
     * Returns an empty, null-filled array of the requested size for the parcel framework to
     * populate.
     */
    override fun newArray(size: Int): Array<AdditionalData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AdditionalData> = Creator()
  }
}
