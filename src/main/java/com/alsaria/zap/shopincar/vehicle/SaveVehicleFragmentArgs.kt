/*
 * Holds the screen's navigation arguments and builds them from either a Bundle or a
 * SavedStateHandle using the same rules. A missing vehicleId becomes null, and a missing source
 * becomes PARKING. A source key that is present but holds null throws IllegalArgumentException.
 */
package com.alsaria.zap.shopincar.vehicle

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.Source
import java.io.Serializable

/**
 * The defaults match the fallbacks used by both readers, so building the class directly and
 * reading an empty bundle give the same result.
 */
data class SaveVehicleFragmentArgs(
    val vehicleId: String? = null,
    val source: Source = Source.PARKING
) : NavArgs {
      companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveVehicleFragmentArgs {
          // The class loader is set before any read, so stored values of this module's types can
          // be resolved.
          bundle.setClassLoader(SaveVehicleFragmentArgs::class.java.classLoader)
          val __vehicleId : String?
          if (bundle.containsKey("vehicleId")) {
            __vehicleId = bundle.getString("vehicleId")
          } else {
            __vehicleId = null
          }
          val __source : Source?
          if (bundle.containsKey("source")) {
            // Source is an enum, and enums implement Serializable, so this check passes and the
            // value is read with bundle.get.
            if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
                Serializable::class.java.isAssignableFrom(Source::class.java)) {
              // A stored value of another type fails this cast with ClassCastException rather than
              // falling back to the default.
              __source = bundle.get("source") as Source?
              if (__source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw UnsupportedOperationException(Source::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
          } else {
            __source = Source.PARKING
          }
          return SaveVehicleFragmentArgs(__vehicleId, __source)
        }

        /**
         * Follows the same rules as fromBundle, but reads from the handle without setting a class
         * loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaveVehicleFragmentArgs {
          val __vehicleId : String?
          if (savedStateHandle.contains("vehicleId")) {
            __vehicleId = savedStateHandle["vehicleId"]
          } else {
            __vehicleId = null
          }
          val __source : Source?
          if (savedStateHandle.contains("source")) {
            if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
                Serializable::class.java.isAssignableFrom(Source::class.java)) {
              // The expected type comes from the declared Source? type, so a null value here is
              // reported by the check below.
              __source = savedStateHandle["source"]
              if (__source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
              }
            } else {
              throw UnsupportedOperationException(Source::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
          } else {
            __source = Source.PARKING
          }
          return SaveVehicleFragmentArgs(__vehicleId, __source)
        }
      }
}
