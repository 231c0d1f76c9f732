/*
 * Builds the navigation directions used from the guest inbox tab. The private action wraps a
 * chosen GuestInboxMessage into a Bundle under the "message" key. The station-details action is
 * handed to the graph-level directions. Callers reach both only through the companion factories.
 */
package com.alsaria.zap.guestmode.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestBottomNavigationDirections
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import java.io.Serializable

class GuestInboxTabFragmentDirections private constructor() {
  private data class ActionInboxTabToGuestInboxDetailsFragment(
    val message: GuestInboxMessage
  ) : NavDirections {
    override val actionId: Int = R.id.action_inboxTab_to_guestInboxDetailsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // Each read of arguments builds a new Bundle from the stored message.
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as Parcelable. A
        // type that implements neither makes this getter throw instead of returning an empty
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(GuestInboxMessage::class.java)) {
          result.putParcelable("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GuestInboxMessage::class.java)) {
          result.putSerializable("message", this.message as Serializable)
        } else {
          throw UnsupportedOperationException(GuestInboxMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphGuestBottomNavigationDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    public fun actionInboxTabToGuestInboxDetailsFragment(message: GuestInboxMessage): NavDirections
        = ActionInboxTabToGuestInboxDetailsFragment(message)
  }
}
