/*
 * Builds the navigation actions that leave the select-top-up-method bottom sheet: one toward
 * credit card revalidation and one toward a DuitNow pay-to-account screen. Callers go only through
 * the companion factories. The action classes are private and expose just an action id and an
 * argument Bundle for the navigation library to consume.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import java.io.Serializable

class SelectTopupMethodBottomSheetFragmentDirections private constructor() {
  companion object {
    fun actionSelectTopupMethodBottomSheetFragmentToRevalidateCreditCardFragment(creditCard: PaymentMethod): NavDirections =
        SelectTopupMethodToRevalidateCreditCardAction(creditCard)
    /**
     * isFromSelectTopupMethod defaults to false, so a caller that omits it still sends false in
     * the Bundle rather than leaving the key out.
     */
    fun actionSelectTopupMethodBottomSheetFragmentToDuitNowPayToAccountFragment(accountNumber: String,
        isFromSelectTopupMethod: Boolean = false): NavDirections =
        SelectTopupMethodToDuitNowPayToAccountAction(accountNumber, isFromSelectTopupMethod)
    private data class SelectTopupMethodToRevalidateCreditCardAction(private val creditCard: PaymentMethod)
      : NavDirections {
			override val actionId: Int = R.id.action_selectTopupMethodBottomSheetFragment_to_revalidateCreditCardFragment

			// The Bundle is rebuilt on every read of arguments. Parcelable is checked first, so a
			// PaymentMethod that implements both interfaces is stored with putParcelable. One that
			// implements neither throws only when arguments is read, not when the action is
			// created.
			override val arguments: Bundle
        get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
            this.putParcelable("creditCard", this@SelectTopupMethodToRevalidateCreditCardAction.creditCard as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
            this.putSerializable("creditCard", this@SelectTopupMethodToRevalidateCreditCardAction.creditCard
                    as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentMethod::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
      }

			override fun toString(): String =
					"ActionSelectTopupMethodBottomSheetFragmentToRevalidateCreditCardFragment(creditCard=$creditCard)"
    }
    private data class SelectTopupMethodToDuitNowPayToAccountAction(
      private val accountNumber: String,
      private val isFromSelectTopupMethod: Boolean,
      ) : NavDirections {
			override val actionId: Int = R.id.action_selectTopupMethodBottomSheetFragment_to_duitNowPayToAccountFragment

			/**
			 * Both keys are written on every read, so the resulting Bundle never lacks either of
			 * them.
			 */
			override val arguments: Bundle
        get() = Bundle().apply {
          this.putString("accountNumber", this@SelectTopupMethodToDuitNowPayToAccountAction.accountNumber)
          this.putBoolean("isFromSelectTopupMethod",
              this@SelectTopupMethodToDuitNowPayToAccountAction.isFromSelectTopupMethod)
        }

			override fun toString(): String =
					"ActionSelectTopupMethodBottomSheetFragmentToDuitNowPayToAccountFragment(accountNumber=$accountNumber, isFromSelectTopupMethod=$isFromSelectTopupMethod)"
    }
  }
}
