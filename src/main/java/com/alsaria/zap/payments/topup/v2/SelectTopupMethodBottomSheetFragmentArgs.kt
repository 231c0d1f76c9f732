/*
 * Carries the four arguments of the select-top-up-method bottom sheet and rebuilds them from
 * either a navigation Bundle or a SavedStateHandle. Both readers follow the same rule for each
 * key: an absent key falls back to the constructor default, and a present key is read and checked.
 * They differ only in how they read a present boolean. The Bundle path takes getBoolean's
 * primitive, while the SavedStateHandle path reads a nullable value and rejects null. For example,
 * input holding only isRevalidateSuccess=true yields source DEFAULT, both strings null and the
 * flag true.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.payments.topup.TopupSource
import java.io.Serializable

/**
 * These defaults match the fallbacks that both readers use for absent keys, so a change to one
 * default must be repeated in both companion methods.
 */
data class SelectTopupMethodBottomSheetFragmentArgs(
	val source: TopupSource = TopupSource.DEFAULT,
	val incentivisedTopupImageUrl: String? = null,
	val incentivisedTopupDescription: String? = null,
	val isRevalidateSuccess: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectTopupMethodBottomSheetFragmentArgs {
      // Set before any get so that a Parcelable or Serializable value stored in the bundle is
      // resolved with the class loader that loaded this class.
      bundle.classLoader = SelectTopupMethodBottomSheetFragmentArgs::class.java.classLoader
      val __source : TopupSource?
      if (bundle.containsKey("source")) {
        // The type check runs only when the key is present. A TopupSource that implements neither
        // interface therefore fails here even though the default path would succeed. A stored null
        // is rejected because source is non-null.
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          __source = bundle.get("source") as TopupSource?
          if (__source == null) {
            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = TopupSource.DEFAULT
      }
      val __incentivisedTopupImageUrl : String?
      if (bundle.containsKey("incentivisedTopupImageUrl")) {
        // A present key that holds null stays null, the same as an absent key, so the result
        // cannot tell the two apart.
        __incentivisedTopupImageUrl = bundle.getString("incentivisedTopupImageUrl")
      } else {
        __incentivisedTopupImageUrl = null
      }
      val __incentivisedTopupDescription : String?
      if (bundle.containsKey("incentivisedTopupDescription")) {
        __incentivisedTopupDescription = bundle.getString("incentivisedTopupDescription")
      } else {
        __incentivisedTopupDescription = null
      }
      val __isRevalidateSuccess : Boolean
      if (bundle.containsKey("isRevalidateSuccess")) {
        // getBoolean yields a primitive, so unlike the SavedStateHandle reader there is no null to
        // check here.
        __isRevalidateSuccess = bundle.getBoolean("isRevalidateSuccess")
      } else {
        __isRevalidateSuccess = false
      }
      return SelectTopupMethodBottomSheetFragmentArgs(__source, __incentivisedTopupImageUrl,
          __incentivisedTopupDescription, __isRevalidateSuccess)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectTopupMethodBottomSheetFragmentArgs {
      val __source : TopupSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          __source = savedStateHandle.get<TopupSource?>("source")
          if (__source == null) {
            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = TopupSource.DEFAULT
      }
      val __incentivisedTopupImageUrl : String?
      if (savedStateHandle.contains("incentivisedTopupImageUrl")) {
        __incentivisedTopupImageUrl = savedStateHandle["incentivisedTopupImageUrl"]
      } else {
        __incentivisedTopupImageUrl = null
      }
      val __incentivisedTopupDescription : String?
      if (savedStateHandle.contains("incentivisedTopupDescription")) {
        __incentivisedTopupDescription = savedStateHandle["incentivisedTopupDescription"]
      } else {
        __incentivisedTopupDescription = null
      }
      val __isRevalidateSuccess : Boolean?
      if (savedStateHandle.contains("isRevalidateSuccess")) {
        // A present key mapped to null is an error here, whereas a missing key falls back to
        // false.
        __isRevalidateSuccess = savedStateHandle["isRevalidateSuccess"]
        if (__isRevalidateSuccess == null) {
          throw IllegalArgumentException("Argument \"isRevalidateSuccess\" of type boolean does not support null values")
        }
      } else {
        __isRevalidateSuccess = false
      }
      return SelectTopupMethodBottomSheetFragmentArgs(__source, __incentivisedTopupImageUrl,
          __incentivisedTopupDescription, __isRevalidateSuccess)
    }
  }
}
