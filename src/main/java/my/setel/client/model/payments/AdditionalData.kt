package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import u5.c_2

/**
 * Every field is a nullable string that defaults to null, so any subset of the thirteen values can
 * be carried. The c_2 annotations give each field its serialized name.
 */
data class AdditionalData(
  @c_2("referenceLabel") val referenceLabel: String? = null,
  @c_2("recipientReferenceNumber") val recipientReferenceNumber: String? = null,
  @c_2("mobileNumber") val mobileNumber: String? = null,
  @c_2("additionalConsumerDataRequest") val additionalConsumerDataRequest: String? = null,
  @c_2("recipientReferenceNumber2") val recipientReferenceNumber2: String? = null,
  @c_2("storeLabel") val storeLabel: String? = null,
  @c_2("purposeOfTransaction") val purposeOfTransaction: String? = null,
  @c_2("customerLabel") val customerLabel: String? = null,
  @c_2("terminalLabel") val terminalLabel: String? = null,
  @c_2("geoCoordinates") val geoCoordinates: String? = null,
  @c_2("paymentSystemSpecific") val paymentSystemSpecific: String? = null,
  @c_2("billNumber") val billNumber: String? = null,
  @c_2("loyaltyNumber") val loyaltyNumber: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields are written in declaration order, and Creator reads them back positionally. Adding,
   * removing or reordering a field means changing both sides together, or values shift into the
   * wrong properties.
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
      // The thirteen readString calls map by position onto the constructor parameters, in the same
      // order writeToParcel wrote them.
      return AdditionalData(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<AdditionalData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is how Android locates the creator of a
     * Parcelable.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AdditionalData> = Creator()
  }
}
