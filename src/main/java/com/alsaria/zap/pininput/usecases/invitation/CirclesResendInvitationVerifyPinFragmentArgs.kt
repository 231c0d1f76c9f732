/*
 * Rebuilds the two required string navigation arguments, invitationToken and memberId, into an
 * immutable value, either from a Bundle or from a SavedStateHandle. Both factories apply the same
 * rule: a missing key or a stored null throws IllegalArgumentException. As a result, a returned
 * object always holds two non-null strings. The token is checked first, so when both arguments are
 * absent the error names invitationToken.
 */
package com.alsaria.zap.pininput.usecases.invitation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CirclesResendInvitationVerifyPinFragmentArgs(
  val invitationToken: String,
  val memberId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CirclesResendInvitationVerifyPinFragmentArgs {
      // The class loader is set before any value is read, so unmarshalling the bundle uses this
      // class's loader.
      bundle.setClassLoader(CirclesResendInvitationVerifyPinFragmentArgs::class.java.classLoader)
      val __invitationToken : String?
      if (bundle.containsKey("invitationToken")) {
        __invitationToken = bundle.getString("invitationToken")
        // A key that is present but mapped to null is rejected, just as a missing key is.
        if (__invitationToken == null) {
          throw IllegalArgumentException("Argument \"invitationToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invitationToken\" is missing and does not have an android:defaultValue")
      }
      val __memberId : String?
      if (bundle.containsKey("memberId")) {
        __memberId = bundle.getString("memberId")
        if (__memberId == null) {
          throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
      }
      return CirclesResendInvitationVerifyPinFragmentArgs(__invitationToken, __memberId)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CirclesResendInvitationVerifyPinFragmentArgs {
      val __invitationToken : String?
      if (savedStateHandle.contains("invitationToken")) {
        // The stored value is read with an unchecked typed get into a String variable.
        __invitationToken = savedStateHandle["invitationToken"]
        if (__invitationToken == null) {
          throw IllegalArgumentException("Argument \"invitationToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invitationToken\" is missing and does not have an android:defaultValue")
      }
      val __memberId : String?
      if (savedStateHandle.contains("memberId")) {
        __memberId = savedStateHandle["memberId"]
        if (__memberId == null) {
          throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
      }
      // At this point both locals are non-null, so smart casts allow passing them as String.
      return CirclesResendInvitationVerifyPinFragmentArgs(__invitationToken, __memberId)
    }
  }
}
