/*
 * Parcelable holder for the nullable "isCircle" flag read from JSON, null by default.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class MetaLastUsedPaymentMethod(
  @SerializedName("isCircle")
  val isCircle: Boolean? = null
): Parcelable
