/*
 * Carries the one required navigation argument of the guest registration bottom sheet, a
 * GuestRegistrationSource, and rebuilds it from a Bundle or a SavedStateHandle. Both factories
 * look up the key "guestRegistrationSource" and check that the type is Parcelable or Serializable.
 * A missing key or a stored null is rejected with IllegalArgumentException, and otherwise the
 * value is wrapped unchanged. Equality, hashing and toString all depend only on that single value.
 */
package com.alsaria.zap.guestmode.registrationBottomSheet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public class GuestRegistrationBottomSheetDialogFragmentArgs(
  public val guestRegistrationSource: GuestRegistrationSource,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as GuestRegistrationBottomSheetDialogFragmentArgs

    if (guestRegistrationSource != other.guestRegistrationSource) return false

    return true
  }

  /**
   * Uses only guestRegistrationSource, matching equals. The sources are singleton objects, so two
   * args built from the same object compare equal and hash the same.
   */
  override fun hashCode(): Int {
    var result = guestRegistrationSource.hashCode()
    return result
  }

  override fun toString(): String {
    return "GuestRegistrationBottomSheetDialogFragmentArgs(guestRegistrationSource=" +
        "$guestRegistrationSource" + ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GuestRegistrationBottomSheetDialogFragmentArgs {
      // Points the bundle at the app's class loader before any value is read. Without it,
      // unmarshalling a custom Parcelable such as a GuestRegistrationSource subtype can fail
      // because its class cannot be found.
      bundle.setClassLoader(GuestRegistrationBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __guestRegistrationSource : GuestRegistrationSource?
      if (bundle.containsKey("guestRegistrationSource")) {
        if (Parcelable::class.java.isAssignableFrom(GuestRegistrationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(GuestRegistrationSource::class.java)) {
          // The cast accepts only a GuestRegistrationSource or null; any other type stored under
          // the key throws ClassCastException.
          __guestRegistrationSource = bundle.get("guestRegistrationSource") as
              GuestRegistrationSource?
          if (__guestRegistrationSource == null) {
            throw IllegalArgumentException("Argument \"guestRegistrationSource\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(GuestRegistrationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestRegistrationSource\" is missing and does not have an android:defaultValue")
      }
      return GuestRegistrationBottomSheetDialogFragmentArgs(__guestRegistrationSource)
    }

    /**
     * Applies the same key, type and null checks as fromBundle, but no class loader is set because
     * values are read straight from the handle. The key check runs first, so a null from get below
     * can only mean that a null was stored.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GuestRegistrationBottomSheetDialogFragmentArgs {
      val __guestRegistrationSource : GuestRegistrationSource?
      if (savedStateHandle.contains("guestRegistrationSource")) {
        if (Parcelable::class.java.isAssignableFrom(GuestRegistrationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(GuestRegistrationSource::class.java)) {
          __guestRegistrationSource = savedStateHandle.get<GuestRegistrationSource?>("guestRegistrationSource")
          if (__guestRegistrationSource == null) {
            throw IllegalArgumentException("Argument \"guestRegistrationSource\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(GuestRegistrationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestRegistrationSource\" is missing and does not have an android:defaultValue")
      }
      return GuestRegistrationBottomSheetDialogFragmentArgs(__guestRegistrationSource)
    }
  }
}
