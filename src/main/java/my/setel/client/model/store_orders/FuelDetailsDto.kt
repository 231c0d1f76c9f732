package my.setel.client.model.store_orders

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import u5.c_2

/**
 * Every field is optional; the JSON keys come from the annotation, not the property names.
 */
data class FuelDetailsDto(
  @c_2("fuelPrice") val fuelPrice: BigDecimal? = null,
  @c_2("marketPrice") val marketPrice: BigDecimal? = null,
  @c_2("subsidyPrice") val subsidyPrice: BigDecimal? = null,
  @c_2("subsidyFuelPrice") val subsidyFuelPrice: BigDecimal? = null,
  @c_2("monetaryAmount") val monetaryAmount: BigDecimal? = null,
  @c_2("volumeQuantity") val volumeQuantity: BigDecimal? = null,
  @c_2("priceDiff") val priceDiff: BigDecimal? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each value is written unconditionally, nulls included, so createFromParcel must read exactly
    // seven values in this same order.
    fuelPrice.let { dest.writeSerializable(fuelPrice) }
    dest.writeSerializable(marketPrice)
    dest.writeSerializable(subsidyPrice)
    dest.writeSerializable(subsidyFuelPrice)
    dest.writeSerializable(monetaryAmount)
    dest.writeSerializable(volumeQuantity)
    dest.writeSerializable(priceDiff)
  }

  /**
   * Reads must mirror writeToParcel: fuelPrice, marketPrice, subsidyPrice, subsidyFuelPrice,
   * monetaryAmount, volumeQuantity, priceDiff. Reordering either side silently swaps amounts.
   */
  companion object CREATOR : Parcelable.Creator<FuelDetailsDto> {
    override fun createFromParcel(parcel: Parcel) =
      FuelDetailsDto(
        with(parcel) {
          // A null written by writeSerializable reads back as null, so the nullable cast keeps
          // absent prices absent.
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
