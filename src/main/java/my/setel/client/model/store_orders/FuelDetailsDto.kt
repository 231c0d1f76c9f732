/*
 * Holds optional price, subsidy, amount and volume figures for a fuel purchase. Gson maps these
 * fields from JSON keys, and the class is passed between Android components as a Parcelable.
 * writeToParcel writes the seven BigDecimal fields as serializables in declaration order.
 * CREATOR.createFromParcel reads them back into the constructor in that same order, so the two
 * lists must change together.
 */
package my.setel.client.model.store_orders

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class FuelDetailsDto(
  @SerializedName("fuelPrice") val fuelPrice: BigDecimal? = null,
  @SerializedName("marketPrice") val marketPrice: BigDecimal? = null,
  @SerializedName("subsidyPrice") val subsidyPrice: BigDecimal? = null,
  @SerializedName("subsidyFuelPrice") val subsidyFuelPrice: BigDecimal? = null,
  @SerializedName("monetaryAmount") val monetaryAmount: BigDecimal? = null,
  @SerializedName("volumeQuantity") val volumeQuantity: BigDecimal? = null,
  @SerializedName("priceDiff") val priceDiff: BigDecimal? = null
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Every field is written, even when it is null, so the reader can count on exactly seven entries
   * in this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    fuelPrice.let { dest.writeSerializable(fuelPrice) }
    dest.writeSerializable(marketPrice)
    dest.writeSerializable(subsidyPrice)
    dest.writeSerializable(subsidyFuelPrice)
    dest.writeSerializable(monetaryAmount)
    dest.writeSerializable(volumeQuantity)
    dest.writeSerializable(priceDiff)
  }

  companion object CREATOR : Parcelable.Creator<FuelDetailsDto> {
    /**
     * Each block reads one entry and casts it, so a null written earlier comes back as null; the
     * position of the read, not a key, decides which field it fills.
     */
    override fun createFromParcel(parcel: Parcel) =
      FuelDetailsDto(
        with(parcel) {
          readSerializable() as BigDecimal?
        },
        with(parcel) {
          readSerializable() as BigDecimal?
        },
        with(parcel) {
          readSerializable() as BigDecimal?
        },
        with(parcel) {
          readSerializable() as BigDecimal?
        },
        with(parcel) {
          readSerializable() as BigDecimal?
        },
        with(parcel) {
          readSerializable() as BigDecimal?
        },
        with(parcel) {
          readSerializable() as BigDecimal?
        }
      )

    override fun newArray(size: Int): Array<FuelDetailsDto?> = arrayOfNulls(size)
  }
}
