/*
 * Describes a fuel store order that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. writeToParcel writes the five required fields in order, then a
 * presence flag, then the nested FuelDetailsDto inline when it is present. createFromParcel
 * follows that same sequence exactly.
 */
package my.setel.client.model.store_orders

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import my.setel.client.model.fuel_pricing.FuelPriceDto
import com.google.gson.annotations.SerializedName

data class FuelStoreOrderDto(
  @SerializedName("orderId") val orderId: String,
  @SerializedName("monetaryAmount") val monetaryAmount: BigDecimal,
  @SerializedName("pumpId") val pumpId: String,
  @SerializedName("purchaseType") val purchaseType: String,
  @SerializedName("fuelGrade") val fuelGrade: FuelPriceDto.FuelTypeEnum,
  @SerializedName("fuelDetails") val fuelDetails: FuelDetailsDto? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) =
    with(dest) {
      writeString(orderId)
      writeSerializable(monetaryAmount)
      writeString(pumpId)
      writeString(purchaseType)
      // The grade is stored by its enum name and restored with valueOf, which throws if the name
      // is not a FuelTypeEnum constant.
      writeString(fuelGrade.name)

      fuelDetails.let {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          it.writeToParcel(this, flags)
        }
      }
    }

  companion object CREATOR : Parcelable.Creator<FuelStoreOrderDto> {
    override fun createFromParcel(parcel: Parcel) =
      FuelStoreOrderDto(
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readString()!!,
        FuelPriceDto.FuelTypeEnum.valueOf(parcel.readString()!!),
        with(parcel) {
          // A 0 flag means no details were written; any other value hands the same parcel to
          // FuelDetailsDto, which then reads its seven entries.
          if (readInt() == 0) {
            null
          } else {
            FuelDetailsDto.createFromParcel(parcel)
          }
        }
      )

    override fun newArray(size: Int): Array<FuelStoreOrderDto?> {
      return arrayOfNulls(size)
    }
  }
}
