/*
 * Models a discount bundle: a discounted price, a quantity and the items available for it.
 */
package my.setel.client.model.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class DiscountBundleConfig(

  @SerializedName("_id")
  val id: kotlin.String? = null,

  @SerializedName("discountedPrice")
  val discountedPrice: BigDecimal? = null,

  @SerializedName("quantity")
  val quantity: Int? = 1,

  @SerializedName("availableItems")
  val availableItems: List<DiscountItem>? = null

) : Parcelable
