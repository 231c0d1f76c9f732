/*
 * Supplies the two NavDirections that lead away from the voucher top-up screen: a failure action
 * with no arguments and a success action that carries an array of RedeemInfoItem under the "items"
 * key.
 */
package com.alsaria.zap.topup.voucher

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.topup.voucher.success.RedeemInfoItem

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class VoucherTopupFragmentDirections private constructor() {
  private data class ActionToSuccessFragment(
    val items: Array<RedeemInfoItem>
  ) : NavDirections {
    override val actionId: Int = R.id.action_voucherTopupFragment_to_voucherTopupSuccessFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes to a returned bundle do not carry into
        // later reads.
        val result = Bundle()
        result.putParcelableArray("items", this.items)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSuccessFragment) return false
      // Arrays are compared by content, so two actions with equal items are equal even when they
      // hold different array instances.
      if (!this.items.contentEquals(other.items)) return false
      return true
    }

    override fun hashCode(): Int {
      // Hashing by content keeps hashCode consistent with the content-based equals above.
      var result = items.contentHashCode()
      return result
    }

    override fun toString(): String {
      return "ActionVoucherTopupFragmentToVoucherTopupSuccessFragment(items=" +
          "${items.contentToString()})"
    }
  }

  companion object {
    fun actionVoucherTopupFragmentToVoucherTopupFailureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_voucherTopupFragment_to_voucherTopupFailureFragment)

    fun actionVoucherTopupFragmentToVoucherTopupSuccessFragment(items: Array<RedeemInfoItem>):
        NavDirections = ActionToSuccessFragment(items)
  }
}
