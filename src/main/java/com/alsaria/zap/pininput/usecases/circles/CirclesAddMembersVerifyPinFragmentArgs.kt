/*
 * Rebuilds the argument holder for the PIN check that comes before adding circle members, reading
 * the invitedMembers array from either a Bundle or a SavedStateHandle. Both readers follow the
 * same steps. Each checks that the key exists, casts every stored element to CirclesMemberAdded
 * and copies the elements into a typed array. A missing key or a null value is rejected with
 * IllegalArgumentException.
 */
package com.alsaria.zap.pininput.usecases.circles

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded

data class CirclesAddMembersVerifyPinFragmentArgs(
  val invitedMembers: Array<CirclesMemberAdded>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CirclesAddMembersVerifyPinFragmentArgs {
      // The Bundle's class loader is set before reading so that CirclesMemberAdded elements can be
      // unparcelled with this app's classes.
      bundle.classLoader = 
          CirclesAddMembersVerifyPinFragmentArgs::class.java.classLoader
      val __invitedMembers : Array<CirclesMemberAdded>?
      if (bundle.containsKey("invitedMembers")) {
        // Each element is cast on its own, so an element of any other Parcelable type throws
        // ClassCastException instead of IllegalArgumentException, while an empty stored array
        // passes and gives an empty invitedMembers.
        val __array = bundle.getParcelableArray("invitedMembers")?.map { it as CirclesMemberAdded }
                if (__array != null) {
          __invitedMembers = __array.toTypedArray()
        } else {
          __invitedMembers = null
        }
        if (__invitedMembers == null) {
          throw IllegalArgumentException("Argument \"invitedMembers\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invitedMembers\" is missing and does not have an android:defaultValue")
      }
      return CirclesAddMembersVerifyPinFragmentArgs(__invitedMembers)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CirclesAddMembersVerifyPinFragmentArgs {
      val __invitedMembers : Array<CirclesMemberAdded>?
      if (savedStateHandle.contains("invitedMembers")) {
        // The key check above does not cover a key that is present but holds null, which is why
        // the null check below is still needed.
        val __array = savedStateHandle.get<Array<Parcelable?>>("invitedMembers")?.map { it as CirclesMemberAdded }
                if (__array != null) {
          __invitedMembers = __array.toTypedArray()
        } else {
          __invitedMembers = null
        }
        if (__invitedMembers == null) {
          throw IllegalArgumentException("Argument \"invitedMembers\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invitedMembers\" is missing and does not have an android:defaultValue")
      }
      return CirclesAddMembersVerifyPinFragmentArgs(__invitedMembers)
    }
  }
}
