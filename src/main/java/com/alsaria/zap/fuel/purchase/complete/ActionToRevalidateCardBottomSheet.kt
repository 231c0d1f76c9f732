/*
 * Navigation action that carries a payment method and a pass-through source to the card
 * revalidation bottom sheet. Its action id selects the route. Its arguments getter packs both
 * values into a new Bundle under the keys creditCard and source, choosing Parcelable or
 * Serializable by checking the declared classes at runtime.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.passthrough.PassThroughSource

import java.io.Serializable

internal class ActionToRevalidateCardBottomSheet(private val creditCard: PaymentMethod, private val source: PassThroughSource) : NavDirections {
  override val actionId: Int get() = R.id.action_fuel_complete_fragment_to_revalidateCardBottomSheetFragment

  /**
   * @return a [Bundle] to be delivered as the argument to the action's destination.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is on the declared class, not the instance, so every call takes the same branch;
      // if the class is neither type, the getter throws.
      if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
        result.putParcelable("creditCard", this.creditCard as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
        result.putSerializable("creditCard", this.creditCard as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentMethod::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // If the source's class is neither Parcelable nor Serializable, the key is simply left out
      // of the bundle instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      }
      return result
    }

  override fun hashCode(): Int {
    // Equality and hashing both compare creditCard and then source, so equal actions hash alike.
    var result = creditCard.hashCode()
    result = 31 * result + source.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ActionToRevalidateCardBottomSheet
    if (creditCard != other.creditCard) return false
    if (source != other.source) return false
    return true
  }

  override fun toString(): String =
      "ActionFuelCompleteFragmentToRevalidateCardBottomSheetFragment(creditCard=$creditCard, source=$source)"
}
