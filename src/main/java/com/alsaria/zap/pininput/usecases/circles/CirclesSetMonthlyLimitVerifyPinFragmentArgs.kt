/*
 * Rebuilds the amount argument for the monthly-limit PIN screen from either a Bundle or a
 * SavedStateHandle. Each reader first checks that the amount key is present and that BigDecimal is
 * Parcelable or Serializable. It then reads the value and throws IllegalArgumentException if the
 * key is absent or the value is null.
 */
package com.alsaria.zap.pininput.usecases.circles

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

data class CirclesSetMonthlyLimitVerifyPinFragmentArgs(
  val amount: BigDecimal
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CirclesSetMonthlyLimitVerifyPinFragmentArgs {
      bundle.classLoader = 
          CirclesSetMonthlyLimitVerifyPinFragmentArgs::class.java.classLoader
      val __amount : BigDecimal?
      if (bundle.containsKey("amount")) {
        // The type test picks how the value may be read, and because BigDecimal is Serializable
        // the value is read with a plain get and a cast.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // The nullable cast turns a stored null into null, which the check below rejects, while
          // a stored value of another type throws ClassCastException.
          __amount = bundle.get("amount") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return CirclesSetMonthlyLimitVerifyPinFragmentArgs(__amount)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CirclesSetMonthlyLimitVerifyPinFragmentArgs {
      val __amount : BigDecimal?
      if (savedStateHandle.contains("amount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // The contains check has already ruled out a missing key, so a null here means the key
          // was stored with a null value.
          __amount = savedStateHandle["amount"]
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // Once the checks above pass, __amount is smart-cast to a non-null BigDecimal, which lets
      // the constructor accept it.
      return CirclesSetMonthlyLimitVerifyPinFragmentArgs(__amount)
    }
  }
}
