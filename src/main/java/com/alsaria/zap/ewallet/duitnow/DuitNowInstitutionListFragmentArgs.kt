/*
 * Builds the navigation arguments that carry an optional selected institution, from either a
 * Bundle or a SavedStateHandle. Both factories need the "selectedInstitution" key to be present,
 * although its value may be null. A missing key throws IllegalArgumentException. The factories
 * throw UnsupportedOperationException if DuitNowInstitutionDto is neither Parcelable nor
 * Serializable.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.payments.DuitNowInstitutionDto
import java.io.Serializable

data class DuitNowInstitutionListFragmentArgs(
  val selectedInstitution: DuitNowInstitutionDto?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DuitNowInstitutionListFragmentArgs {
      // Setting the class loader lets a parcelled DuitNowInstitutionDto inside the bundle be
      // rebuilt with this app's classes.
      bundle.classLoader = DuitNowInstitutionListFragmentArgs::class.java.classLoader
      val __selectedInstitution : DuitNowInstitutionDto?
      if (bundle.containsKey("selectedInstitution")) {
        // This tests the declared class, not the stored value, so every call with the key present
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(DuitNowInstitutionDto::class.java) ||
            Serializable::class.java.isAssignableFrom(DuitNowInstitutionDto::class.java)) {
          // The cast is to a nullable type, so a stored null gives args with a null institution. A
          // value of any other type throws ClassCastException.
          __selectedInstitution = bundle.get("selectedInstitution") as DuitNowInstitutionDto?
        } else {
          throw UnsupportedOperationException(DuitNowInstitutionDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedInstitution\" is missing and does not have an android:defaultValue")
      }
      return DuitNowInstitutionListFragmentArgs(__selectedInstitution)
    }

    /**
     * Unlike fromBundle, no class loader is set here, because the handle returns the stored object
     * directly.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DuitNowInstitutionListFragmentArgs {
      val __selectedInstitution : DuitNowInstitutionDto?
      if (savedStateHandle.contains("selectedInstitution")) {
        if (Parcelable::class.java.isAssignableFrom(DuitNowInstitutionDto::class.java) ||
            Serializable::class.java.isAssignableFrom(DuitNowInstitutionDto::class.java)) {
          __selectedInstitution = savedStateHandle.get<DuitNowInstitutionDto?>("selectedInstitution")
        } else {
          throw UnsupportedOperationException(DuitNowInstitutionDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedInstitution\" is missing and does not have an android:defaultValue")
      }
      return DuitNowInstitutionListFragmentArgs(__selectedInstitution)
    }
  }
}
