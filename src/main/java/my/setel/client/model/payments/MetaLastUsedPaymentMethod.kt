package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * isCircle is nullable, so an unknown value stays distinct from false.
 */
@Parcelize
data class MetaLastUsedPaymentMethod(
  @c_2("isCircle")
  val isCircle: Boolean? = null
): Parcelable
