/*
 * Builds the navigation requests that leave the pump-selection screen. Each companion factory
 * pairs one action resource id with its arguments in a NavDirections value for the Navigation
 * library. Factories that take arguments return a private nested class, and the two without
 * arguments return ActionOnlyNavDirections, whose bundle is empty. Each nested class keeps its
 * arguments in read-only fields and packs them into a new Bundle every time arguments is read, so
 * any packing failure shows up when navigating, not when the value is created. Equality and
 * hashing compare the argument values, not object identity.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * The private constructor means no instance is ever made; callers go through the companion
 * factories and only ever see the NavDirections interface.
 */
class PumpSelectFragmentDirections private constructor() {
  public companion object {
    /**
     * Every parameter has a default, so calling this with no arguments gives null ids and false.
     */
    public fun actionPumpSelectFragmentToFuelPurchaseFlowFragment(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
    ): NavDirections =
        ActionPumpSelectFragmentToFuelPurchaseFlowFragment(stationId, orderId, isErrorAfterDismiss)

    /**
     * Only trigger is required; showStoreSelection defaults to false.
     */
    public fun actionPumpSelectFragmentToNavGraphDeliver2me(trigger: StoreTriggerEventEnum,
        showStoreSelection: Boolean = false): NavDirections =
        ActionPumpSelectFragmentToNavGraphDeliver2me(trigger, showStoreSelection)

    public fun actionPumpSelectFragmentToPointsRedemptionInfoBottomSheetFragment(redemptionCap:
        RedemptionCapResponse): NavDirections =
        ActionPumpSelectFragmentToPointsRedemptionInfoBottomSheetFragment(redemptionCap)

    /**
     * Leaving state out sends START.
     */
    public fun actionPumpSelectFragmentToPointsRedemptionProcessBottomSheetFragment(state:
        PointsRedemptionProcessBottomSheetFragment.State =
        PointsRedemptionProcessBottomSheetFragment.State.START): NavDirections =
        ActionPumpSelectFragmentToPointsRedemptionProcessBottomSheetFragment(state)

    /**
     * No arguments travel with this action, only its id.
     */
    public fun actionPumpSelectFragmentToShopInCarStoreCatalogueFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pumpSelectFragment_to_shopInCarStoreCatalogueFragment)

    public fun actionPumpSelectFragmentToShopInCarStoreSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pumpSelectFragment_to_shopInCarStoreSelectFragment)
  }

  /**
   * Holds the three values passed to the fuel purchase flow and turns them into a Bundle on
   * demand.
   */
  private class ActionPumpSelectFragmentToFuelPurchaseFlowFragment(
    public val stationId: String? = null,
    public val orderId: String? = null,
    public val isErrorAfterDismiss: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pumpSelectFragment_to_fuelPurchaseFlowFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned bundle does not affect later
        // reads.
        val result = Bundle()
        // A null id is stored as a null value under its key, not left out. Any reader must use
        // these same key strings.
        result.putString("stationId", this.stationId)
        result.putString("orderId", this.orderId)
        result.putBoolean("isErrorAfterDismiss", this.isErrorAfterDismiss)
        return result
      }

    /**
     * The identity check is a shortcut. Otherwise two instances are equal when all three fields
     * match, which keeps equals consistent with hashCode.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPumpSelectFragmentToFuelPurchaseFlowFragment) return false
      if (this.stationId != other.stationId) return false
      if (this.orderId != other.orderId) return false
      if (this.isErrorAfterDismiss != other.isErrorAfterDismiss) return false
      return true
    }

    public override fun hashCode(): Int {
      // With all defaults, this gives 0, then 31*0+0 = 0, then 31*0 + false.hashCode() = 1237.
      var result = stationId?.hashCode() ?: 0
      result = 31 * result + (orderId?.hashCode() ?: 0)
      result = 31 * result + isErrorAfterDismiss.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionPumpSelectFragmentToFuelPurchaseFlowFragment(stationId=$stationId, orderId=$orderId, isErrorAfterDismiss=$isErrorAfterDismiss)"
  }

  private class ActionPumpSelectFragmentToNavGraphDeliver2me(
    public val trigger: StoreTriggerEventEnum,
    public val showStoreSelection: Boolean = false,
  ) : NavDirections {
    /**
     * The id is fixed per class, so two instances differ only by their arguments.
     */
    public override val actionId: Int = R.id.action_pumpSelectFragment_to_nav_graph_deliver2me

    /**
     * The cast below is only reached after the runtime check confirms the type implements that
     * interface, so the compile-time warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showStoreSelection", this.showStoreSelection)
        // The runtime check picks the Bundle method. Parcelable is tested first, so a type that
        // implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
          result.putParcelable("trigger", this.trigger as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
          result.putSerializable("trigger", this.trigger as Serializable)
        } else {
          // Reading arguments throws this if the type implements neither interface. Building the
          // directions object does not throw.
          throw UnsupportedOperationException(StoreTriggerEventEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPumpSelectFragmentToNavGraphDeliver2me) return false
      if (this.trigger != other.trigger) return false
      if (this.showStoreSelection != other.showStoreSelection) return false
      return true
    }

    public override fun hashCode(): Int {
      // The trigger hash is multiplied by 31 before the flag's 1231 (true) or 1237 (false) is
      // added, so swapping the flag changes the result.
      var result = trigger.hashCode()
      result = 31 * result + showStoreSelection.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionPumpSelectFragmentToNavGraphDeliver2me(trigger=$trigger, showStoreSelection=$showStoreSelection)"
  }

  /**
   * Carries one redemption cap object to the info bottom sheet under the key redemptionCap.
   */
  private class ActionPumpSelectFragmentToPointsRedemptionInfoBottomSheetFragment(
    public val redemptionCap: RedemptionCapResponse,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pumpSelectFragment_to_pointsRedemptionInfoBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The redemptionCap key is used for both branches, so the reader finds the value under the
        // same name however it was stored.
        if (Parcelable::class.java.isAssignableFrom(RedemptionCapResponse::class.java)) {
          result.putParcelable("redemptionCap", this.redemptionCap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedemptionCapResponse::class.java)) {
          result.putSerializable("redemptionCap", this.redemptionCap as Serializable)
        } else {
          throw UnsupportedOperationException(RedemptionCapResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPumpSelectFragmentToPointsRedemptionInfoBottomSheetFragment) return false
      if (this.redemptionCap != other.redemptionCap) return false
      return true
    }

    /**
     * Delegating to the single field keeps equal caps hashing equally, as the equals above
     * requires.
     */
    public override fun hashCode(): Int = redemptionCap.hashCode()

    public override fun toString(): String =
        "ActionPumpSelectFragmentToPointsRedemptionInfoBottomSheetFragment(redemptionCap=$redemptionCap)"
  }

  /**
   * Carries the process sheet's state, START unless told otherwise, under the key state.
   */
  private class ActionPumpSelectFragmentToPointsRedemptionProcessBottomSheetFragment(
    public val state: PointsRedemptionProcessBottomSheetFragment.State =
        PointsRedemptionProcessBottomSheetFragment.State.START,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pumpSelectFragment_to_pointsRedemptionProcessBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PointsRedemptionProcessBottomSheetFragment.State::class.java)) {
          result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PointsRedemptionProcessBottomSheetFragment.State::class.java)) {
          result.putSerializable("state", this.state as Serializable)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPumpSelectFragmentToPointsRedemptionProcessBottomSheetFragment) return false
      if (this.state != other.state) return false
      return true
    }

    /**
     * The hash is that of the single state value, matching equals, which compares only that field.
     */
    public override fun hashCode(): Int = state.hashCode()

    public override fun toString(): String =
        "ActionPumpSelectFragmentToPointsRedemptionProcessBottomSheetFragment(state=$state)"
  }
}
