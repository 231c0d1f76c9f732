/*
 * Builds the navigation action from the offer listing sheet to the offer detail screen. The
 * companion factory wraps an offer in a private NavDirections whose action id is fixed and whose
 * argument bundle is rebuilt on each read.
 */
package com.alsaria.zap.cafemesra.offer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class CafeMesraOfferListingBottomSheetFragmentDirections private constructor() {
  /**
   * Carries the tapped offer under the key "offer", which CafeMesraOfferDetailFragment reads.
   */
  private data class ActionCafeMesraOfferListingBottomSheetFragmentToCafeMesraOfferDetailFragment(
    val offer: OfferListItem.Offer
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_cafeMesraOfferListingBottomSheetFragment_to_cafeMesraOfferDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The offer is put as a Parcelable, so OfferListItem.Offer must implement Parcelable for
        // this call to compile.
        result.putParcelable("offer", this.offer)
        return result
      }
  }

  companion object {
    fun actionCafeMesraOfferListingBottomSheetFragmentToCafeMesraOfferDetailFragment(
      offer: OfferListItem.Offer
    ): NavDirections = ActionCafeMesraOfferListingBottomSheetFragmentToCafeMesraOfferDetailFragment(offer)
  }
}
