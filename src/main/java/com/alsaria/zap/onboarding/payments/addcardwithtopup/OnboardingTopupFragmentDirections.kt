/*
 * Builds the navigation action that leads from the top-up screen to its success screen and carries
 * the top-up amount. The companion factory wraps the amount in a private data class. Its arguments
 * getter packs the amount into a new Bundle under the "amount" key each time it is read.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import java.math.BigDecimal

class OnboardingTopupFragmentDirections private constructor() {
  private data class ActionToTopupSuccess(val amount: BigDecimal) : NavDirections {
    override val actionId: Int = R.id.action_OnboardingTopupFragment_to_OnboardingTopupSuccessFragment

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // BigDecimal is Serializable but not Parcelable, so this runtime check falls through to
        // putSerializable, and the throw branch is never reached for this type.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("amount", this.amount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("amount", this.amount as Serializable)
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
      "ActionOnboardingTopupFragmentToOnboardingTopupSuccessFragment(amount=" + amount + ")"
  }

  companion object {
    fun actionOnboardingTopupFragmentToOnboardingTopupSuccessFragment(amount: BigDecimal):
        NavDirections = ActionToTopupSuccess(amount)
  }
}
