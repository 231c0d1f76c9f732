/*
 * Carries the one required cooling-period value that a bottom sheet receives, and rebuilds it from
 * either a Bundle or a SavedStateHandle. Both factories follow the same order. First they require
 * the "coolingPeriod" key, then they require the DTO type to be Parcelable or Serializable, then
 * they read the value and reject null. So each call either returns an instance with a non-null
 * value or throws.
 */
package com.alsaria.zap.payments.coolingperiod

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.blacklist.CoolingPeriodDto

data class CoolingPeriodBottomSheetArgs(
    val coolingPeriod: CoolingPeriodDto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoolingPeriodBottomSheetArgs {
            // The class loader is set before any read so the bundle can unparcel the DTO class.
            bundle.classLoader = CoolingPeriodBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("coolingPeriod")) {
                throw IllegalArgumentException("Required argument \"coolingPeriod\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on the DTO class, not on the bundle contents, yet it runs on
            // every call.
            if (!Parcelable::class.java.isAssignableFrom(CoolingPeriodDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(CoolingPeriodDto::class.java)
            ) {
                throw UnsupportedOperationException(
                    CoolingPeriodDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Casting to the nullable type lets a present-but-null entry reach the elvis and raise
            // IllegalArgumentException. A value of another type fails the cast with
            // ClassCastException instead.
            val coolingPeriod: CoolingPeriodDto = bundle.get("coolingPeriod") as CoolingPeriodDto?
                ?: throw IllegalArgumentException("Argument \"coolingPeriod\" is marked as non-null but was passed a null value.")
            return CoolingPeriodBottomSheetArgs(coolingPeriod)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CoolingPeriodBottomSheetArgs {
            if (!savedStateHandle.contains("coolingPeriod")) {
                throw IllegalArgumentException("Required argument \"coolingPeriod\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CoolingPeriodDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(CoolingPeriodDto::class.java)
            ) {
                throw UnsupportedOperationException(
                    CoolingPeriodDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val coolingPeriod: CoolingPeriodDto? =
                savedStateHandle["coolingPeriod"]
            // A key that exists with a null value is rejected here, after the key-presence check
            // above.
            if (coolingPeriod == null) {
                throw IllegalArgumentException("Argument \"coolingPeriod\" is marked as non-null but was passed a null value")
            }
            return CoolingPeriodBottomSheetArgs(coolingPeriod)
        }
    }

}
