/*
 * Holds the single fee-breakdown argument of the top-up fees bottom sheet and rebuilds it from
 * either a navigation Bundle or a SavedStateHandle. Both readers apply the same rules: the key
 * must be present, its type must implement Parcelable or Serializable, and its value must be
 * non-null. Otherwise they throw.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import java.io.Serializable

data class TopupFeesBottomSheetFragmentArgs(
  val topupFeeBreakdown: TopupFeeBreakdown,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopupFeesBottomSheetFragmentArgs {
      // Set before the get so that a Parcelable or Serializable breakdown is resolved with the
      // class loader that loaded this class.
      bundle.classLoader = TopupFeesBottomSheetFragmentArgs::class.java.classLoader
      val __topupFeeBreakdown : TopupFeeBreakdown?
      if (bundle.containsKey("topupFeeBreakdown")) {
        if (Parcelable::class.java.isAssignableFrom(TopupFeeBreakdown::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupFeeBreakdown::class.java)) {
          // The cast targets a nullable type so that a stored null gets through it, and the check
          // below can then raise IllegalArgumentException that names the key.
          __topupFeeBreakdown = bundle.get("topupFeeBreakdown") as TopupFeeBreakdown?
          if (__topupFeeBreakdown == null) {
            throw IllegalArgumentException("Argument \"topupFeeBreakdown\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TopupFeeBreakdown::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike the select-method arguments, this one has no default, so navigating here without
        // a fee breakdown fails with IllegalArgumentException.
        throw IllegalArgumentException("Required argument \"topupFeeBreakdown\" is missing and does not have an android:defaultValue")
      }
      return TopupFeesBottomSheetFragmentArgs(__topupFeeBreakdown)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopupFeesBottomSheetFragmentArgs {
      val __topupFeeBreakdown : TopupFeeBreakdown?
      if (savedStateHandle.contains("topupFeeBreakdown")) {
        // The type is checked only once the key is found, so a missing key is reported as missing
        // even if the type would be unsupported.
        if (Parcelable::class.java.isAssignableFrom(TopupFeeBreakdown::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupFeeBreakdown::class.java)) {
          __topupFeeBreakdown = savedStateHandle.get<TopupFeeBreakdown?>("topupFeeBreakdown")
          if (__topupFeeBreakdown == null) {
            throw IllegalArgumentException("Argument \"topupFeeBreakdown\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(TopupFeeBreakdown::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topupFeeBreakdown\" is missing and does not have an android:defaultValue")
      }
      return TopupFeesBottomSheetFragmentArgs(__topupFeeBreakdown)
    }
  }
}
