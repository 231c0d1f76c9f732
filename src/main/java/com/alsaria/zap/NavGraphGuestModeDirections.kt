/*
 * Gathers the navigation requests for the guest-mode graph's global actions, each reached only
 * through a companion factory. Actions with arguments use private data classes that rebuild their
 * Bundle on each read, so two requests with equal arguments compare equal. The two actions without
 * arguments return ActionOnlyNavDirections, which carries just the action id. Arguments that are
 * not strings go through a Parcelable, then Serializable, then failure check, and that failure
 * happens when arguments is read, not when the factory is called.
 */
package com.alsaria.zap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.EnableLocationType
import java.io.Serializable

class NavGraphGuestModeDirections private constructor() {
  companion object {
    public fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
        NavDirections = ActionGlobalEnableLocationBottomSheetFragment(enableLocationType)

    public fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
        ActionGlobalEvStationDetailsFragment(evStationId)

    public fun
        actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource:
        GuestRegistrationSource): NavDirections =
        ActionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

    /**
     * No data class is needed here, because the request has no arguments and only the action id
     * says where to go.
     */
    public fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_guestSelectPaymentMethodBottomSheetDialogFragment)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_miniAppAllServicesBottomSheetFragment)

    public fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen): NavDirections =
        ActionGlobalStationFilterFragment(sourceScreen)
  }

  private data class ActionGlobalEnableLocationBottomSheetFragment(
    public val enableLocationType: EnableLocationType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_enableLocationBottomSheetFragment

    public override val arguments: Bundle 
      get() {
        val result = Bundle()
        // The test is on the declared class, so it picks the same branch for every value. An enum
        // class implements Serializable through java.lang.Enum, so an enum reaches the second
        // branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EnableLocationType::class.java)) {
          result.putParcelable("enableLocationType", this.enableLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnableLocationType::class.java)) {
          result.putSerializable("enableLocationType", this.enableLocationType as
              Serializable)
        } else {
          // This is thrown from the arguments getter. Building the request therefore succeeds, and
          // the failure shows only when the Bundle is read.
          throw UnsupportedOperationException(EnableLocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalEvStationDetailsFragment(
    public val evStationId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_evStationDetailsFragment

    public override val arguments: Bundle 
      get() {
        val result = Bundle()
        // The id is stored as given, and an empty string is stored like any other.
        result.putString("evStationId", this.evStationId)
        return result
      }
  }

  private data class ActionGlobalGuestRegistrationBottomSheetDialogFragment(
    public val guestRegistrationSource: GuestRegistrationSource,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_global_guestRegistrationBottomSheetDialogFragment

    public override val arguments: Bundle 
      get() {
        val result = Bundle()
        // This uses the same declared-class test as above. Here the source is non-null, and a type
        // that fits neither branch throws instead of dropping the key, as the optional variant in
        // the auth graph does.
        if (Parcelable::class.java.isAssignableFrom(GuestRegistrationSource::class.java)) {
          result.putParcelable("guestRegistrationSource", this.guestRegistrationSource as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GuestRegistrationSource::class.java))
            {
          result.putSerializable("guestRegistrationSource", this.guestRegistrationSource as
              Serializable)
        } else {
          throw UnsupportedOperationException(GuestRegistrationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalStationFilterFragment(
    public val sourceScreen: StationFilterSourceScreen,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_stationFilterFragment

    public override val arguments: Bundle 
      get() {
        val result = Bundle()
        // The screen that opened the filter is stored under sourceScreen, using the same
        // Parcelable-then-Serializable rule.
        if (Parcelable::class.java.isAssignableFrom(StationFilterSourceScreen::class.java)) {
          result.putParcelable("sourceScreen", this.sourceScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationFilterSourceScreen::class.java))
            {
          result.putSerializable("sourceScreen", this.sourceScreen as Serializable)
        } else {
          throw UnsupportedOperationException(StationFilterSourceScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
