/*
 * Builds navigation directions from the store purchase success screen to three places: the fuel
 * purchase flow graph, the invite-friend screen and the store transaction issue screen. Each
 * private data class pairs a fixed action id with an arguments Bundle, and the companion factories
 * are the only way to create them, handing callers just the NavDirections type. A NavController
 * reads actionId and arguments, so each bundle key has to match the argument name the destination
 * declares.
 */
package com.alsaria.zap.cstore.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.util.Date

/**
 * The private constructor means the outer class is never instantiated; callers go through the
 * companion object.
 */
class StorePurchaseSuccessFragmentDirections private constructor() {
  private data class ActionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow(
    val orderId: String? = null,
    val isZeroCompletion: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_storePurchaseSuccessFragment_to_navGraph_fuelPurchaseFlow

    override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on every read, so changing one returned bundle does not
        // affect later reads.
        val result = Bundle()
        // A null orderId is still written, so the key is present with a null value rather than
        // missing.
        result.putString("orderId", this.orderId)
        result.putBoolean("isZeroCompletion", this.isZeroCompletion)
        return result
      }
  }

  private data class ActionStorePurchaseSuccessFragmentToInviteFriendFragment(
    val slideFromBottom: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_storePurchaseSuccessFragment_to_inviteFriendFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("slideFromBottom", this.slideFromBottom)
        return result
      }
  }

  private data class ActionStorePurchaseSuccessFragmentToStoreTransactionIssueFragment(
    val posTransactionId: String?,
    val source: IssueReportingSource,
    val storeName: String?,
    val storeAddress: String?,
    val transactionDate: Date?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_storePurchaseSuccessFragment_to_storeTransactionIssueFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("posTransactionId", this.posTransactionId)
        // putSerializable takes a Serializable, so IssueReportingSource has to implement it for
        // this line to compile.
        result.putSerializable("source", this.source)
        result.putString("storeName", this.storeName)
        result.putString("storeAddress", this.storeAddress)
        // A null transactionDate becomes a null entry; a non-null Date is stored through Java
        // serialization.
        result.putSerializable("transactionDate", this.transactionDate)
        return result
      }
  }

  companion object {
    /**
     * Both parameters have defaults, e.g. calling this with only isZeroCompletion = true gives a
     * bundle with orderId null and isZeroCompletion true.
     */
    fun actionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow(orderId: String? = null,
        isZeroCompletion: Boolean = false): NavDirections =
        ActionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow(orderId, isZeroCompletion)

    fun actionStorePurchaseSuccessFragmentToInviteFriendFragment(slideFromBottom: Boolean = false): NavDirections =
        ActionStorePurchaseSuccessFragmentToInviteFriendFragment(slideFromBottom)

    /**
     * Unlike the other two factories, every parameter here must be passed, though all but source
     * accept null.
     */
    fun actionStorePurchaseSuccessFragmentToStoreTransactionIssueFragment(
        posTransactionId: String?,
        source: IssueReportingSource,
        storeName: String?,
        storeAddress: String?,
        transactionDate: Date?,
    ): NavDirections = ActionStorePurchaseSuccessFragmentToStoreTransactionIssueFragment(
        posTransactionId, source, storeName, storeAddress, transactionDate,
    )
  }
}
