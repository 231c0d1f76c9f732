/*
 * Rebuilds the fragment's one required argument, a GuestInboxMessage stored under the key
 * "message", from either a Bundle or a SavedStateHandle. Both factories run the same checks in the
 * same order: the key must be present, the type must be Parcelable or Serializable, and the value
 * must be non-null. Each failed check throws its own exception.
 */
package com.alsaria.zap.guestmode.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import java.io.Serializable

data class GuestInboxDetailsFragmentArgs(
    val message: GuestInboxMessage,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestInboxDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader so the stored message object
            // can be unmarshalled.
            bundle.classLoader = GuestInboxDetailsFragmentArgs::class.java.classLoader
            val message = if (bundle.containsKey("message")) {
                // This check looks at the declared class, not the stored value, so for a given
                // build it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(GuestInboxMessage::class.java) ||
                    Serializable::class.java.isAssignableFrom(GuestInboxMessage::class.java)
                ) {
                    // A stored null turns into the non-null IllegalArgumentException. A stored
                    // value of another type would fail at the cast instead.
                    bundle.get("message") as GuestInboxMessage?
                        ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        GuestInboxMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return GuestInboxDetailsFragmentArgs(message)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GuestInboxDetailsFragmentArgs {
            // Same rules as fromBundle, but without the class-loader step.
            val message = if (savedStateHandle.contains("message")) {
                if (Parcelable::class.java.isAssignableFrom(GuestInboxMessage::class.java) ||
                    Serializable::class.java.isAssignableFrom(GuestInboxMessage::class.java)
                ) {
                    savedStateHandle.get<GuestInboxMessage?>("message")
                        ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(
                        GuestInboxMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return GuestInboxDetailsFragmentArgs(message)
        }
    }
}
