/*
 * Rebuilds the one required inboxMessage argument from either a Bundle or a SavedStateHandle. Both
 * paths follow the same order: the key must be present, InboxMessage must be Parcelable or
 * Serializable, and the stored value must not be null. Each failed check throws instead of
 * returning, so any args object that is returned always holds a message.
 */
package com.alsaria.zap.inbox.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.inbox.InboxMessage
import java.io.Serializable

data class InboxDetailsFragmentArgs(
    val inboxMessage: InboxMessage,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxDetailsFragmentArgs {
            // Gives the bundle this app's class loader so it can unmarshal an InboxMessage stored
            // in it.
            bundle.classLoader = InboxDetailsFragmentArgs::class.java.classLoader
            val __inboxMessage : InboxMessage?
            if (bundle.containsKey("inboxMessage")) {
                // Tests the InboxMessage class, not the stored value, so this branch gives the
                // same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    __inboxMessage = bundle.get("inboxMessage") as InboxMessage?
                } else {
                    throw UnsupportedOperationException(InboxMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null ends up here and throws, just as a
                // missing key does.
                if (__inboxMessage == null) {
                    throw IllegalArgumentException("Argument \"inboxMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inboxMessage\" is missing and does not have an android:defaultValue")
            }
            return InboxDetailsFragmentArgs(__inboxMessage)
        }

        /**
         * Same checks as fromBundle, reading through the handle's get, with no class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxDetailsFragmentArgs {
            val __inboxMessage : InboxMessage?
            if (savedStateHandle.contains("inboxMessage")) {
                if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    __inboxMessage = savedStateHandle["inboxMessage"] as InboxMessage?
                } else {
                    throw UnsupportedOperationException(InboxMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__inboxMessage == null) {
                    throw IllegalArgumentException("Argument \"inboxMessage\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inboxMessage\" is missing and does not have an android:defaultValue")
            }
            return InboxDetailsFragmentArgs(__inboxMessage)
        }
    }
}
