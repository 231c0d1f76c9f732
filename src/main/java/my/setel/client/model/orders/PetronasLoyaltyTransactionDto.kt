/*
 * Holds one loyalty points transaction of an order as Gson reads it from JSON, and passes it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, and both put a presence flag ahead of membership. The error
 * field goes through PetronasErrorAdapter, which accepts either a string or an object.
 */
package my.setel.client.model.orders

import com.google.gson.TypeAdapter
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.Date

data class PetronasLoyaltyTransactionDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("membership")
    val membership: OrderMembership? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean = false,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("earnedPoints")
    val earnedPoints: BigDecimal? = null,
    @SerializedName("balance")
    val balance: BigDecimal? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @JsonAdapter(PetronasErrorAdapter::class)
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("createdAt")
    val createdAt: Date? = null
) : android.os.Parcelable {

  companion object {
    @JvmField
    val CREATOR: android.os.Parcelable.Creator<PetronasLoyaltyTransactionDto> = Creator()
  }

  class Creator : android.os.Parcelable.Creator<PetronasLoyaltyTransactionDto> {
    override fun createFromParcel(
      parcel: android.os.Parcel
    ): PetronasLoyaltyTransactionDto {
      // Reads values in exactly the order writeToParcel writes them, so reordering either side
      // shifts every later field.
      return PetronasLoyaltyTransactionDto(
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcelableCreator<OrderMembership>().createFromParcel(parcel),
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readSerializable() as java.math.BigDecimal?,
          parcel.readSerializable() as java.math.BigDecimal?,
          parcel.readString(),
          parcel.readString(),
          parcel.readSerializable() as java.util.Date?
      )
    }

    override fun newArray(size: Int): Array<PetronasLoyaltyTransactionDto?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
    dest.writeString(id)
    if (membership == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      membership.writeToParcel(dest, flags)
    }
    // Booleans are written as 1 or 0 and read back with any non-zero value meaning true.
    dest.writeInt(if (isSuccess) 1 else 0)
    dest.writeString(cardNumber)
    dest.writeSerializable(earnedPoints)
    dest.writeSerializable(balance)
    dest.writeString(transactionId)
    dest.writeString(error)
    dest.writeSerializable(createdAt)
  }

  // Reads the error either as a plain string or, when it is an object, skips over it.
  class PetronasErrorAdapter : TypeAdapter<String?>() {
    override fun read(r: JsonReader?): String? {
      if (r == null) return null
      // nextString also accepts numbers, so an error of 404 comes back as "404", while any other
      // token throws IllegalStateException.
      return try {
        r.nextString()
      } catch (e: IllegalStateException) {
        // Treats the error as an object such as {"message":"x","code":1}, consumes every member so
        // the reader ends past it, and yields null.
        r.beginObject()
        while (r.hasNext()) {
          when (r.nextName()) {
            "message" -> {
              r.nextString()
            }
            else -> {
              r.skipValue()
            }
          }
        }
        r.endObject()
        null
      }
    }

    override fun write(w: JsonWriter?, value: String?) {
      // A null writer writes nothing, and a null value is written as JSON null.
      w?.value(value)
    }
  }
}
