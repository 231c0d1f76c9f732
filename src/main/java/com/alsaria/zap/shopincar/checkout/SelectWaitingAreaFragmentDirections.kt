/*
 * Builds the navigation actions that leave the waiting-area screen: one without arguments to
 * place-order, and one that carries the chosen WaitingArea to the preview. The class has a private
 * constructor, so callers use only the companion functions. The preview action rebuilds its
 * argument Bundle each time arguments is read, under the key "waitingArea".
 */
package com.alsaria.zap.shopincar.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import my.setel.client.model.stores.WaitingArea
import java.io.Serializable

class SelectWaitingAreaFragmentDirections private constructor() {
  /**
   * As a data class, two such actions are equal when their waiting areas are equal.
   */
  private data class ActionSelectWaitingAreaFragmentToWaitingAreaPreviewFragment(
    private val waitingArea: WaitingArea
  ) : NavDirections {
    override val actionId: Int = R.id.waitingAreaPreviewAction

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable. If it implements neither, the exception is thrown only when arguments is
        // read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(WaitingArea::class.java)) {
          result.putParcelable("waitingArea", this.waitingArea as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaitingArea::class.java)) {
          result.putSerializable("waitingArea", this.waitingArea as Serializable)
        } else {
          throw UnsupportedOperationException(WaitingArea::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionSelectWaitingAreaFragmentToShopInCarPlaceOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionSelectWaitingAreaFragmentToShopInCarPlaceOrderFragment)

    public fun actionSelectWaitingAreaFragmentToWaitingAreaPreviewFragment(waitingArea: WaitingArea): NavDirections = ActionSelectWaitingAreaFragmentToWaitingAreaPreviewFragment(waitingArea)
  }
}
