/*
 * Reacts to a completed slide on the redeem control by choosing an action from the voucher's
 * presentation model. Store, top-up and online vouchers each raise an alert through the fragment
 * with their own title, message, button label and a distinct request key string. Any other voucher
 * leaves redeem mode at once and calls the fragment's reset hook. All text comes from string
 * resources read through the fragment, so the listener needs the fragment to still be attached
 * when the slide completes.
 */
package com.alsaria.zap.deals.vouchers.details

import com.alsaria.zap.R
import com.ncorti.slidetoact.SlideToActView

class RedeemSlideListener(
    private val presentation: VoucherDetailsFragment.ExternalNotUsedVoucherPresentationModel,
    private val fragment: VoucherDetailsFragment,
) : SlideToActView.OnSlideCompleteListener {
    override fun onSlideComplete(view: SlideToActView) {
        // Store, top-up and online vouchers ask for confirmation first; other vouchers reset right away.
        when {
            // The branches are checked in order, so a voucher flagged as several kinds takes the
            // first match: store wins over top-up, and top-up over online. The store title is
            // formatted with the selected station's name, and when no station is selected, null is
            // passed into the format instead.
            presentation.isStoreVoucher -> {
                fragment.showAlertFromEvent(
                    title = fragment.getString(
                        R.string.redeem_store_voucher_title,
                        fragment.viewModel.selectedStation.value?.stationName
                    ),
                    message = fragment.getString(R.string.redeem_store_voucher_message),
                    cta = fragment.getString(R.string.redeem_voucher),
                    requestKey = "request_key_redeem_store_voucher"
                )
            }

            // Top-up shares the generic redeem title with the online branch but has its own
            // message and its own button label.
            presentation.isTopupVoucher -> {
                fragment.showAlertFromEvent(
                    title = fragment.getString(R.string.redeem_voucher_title),
                    message = fragment.getString(R.string.redeem_topup_voucher_message),
                    cta = fragment.getString(R.string.redeem_topup_voucher),
                    requestKey = "request_key_redeem_topup_voucher",
                )
            }

            // Online reuses both the generic title and the generic redeem button label; only its
            // message and request key differ from the other alerts.
            presentation.isOnlineVoucher -> {
                fragment.showAlertFromEvent(
                    title = fragment.getString(R.string.redeem_voucher_title),
                    message = fragment.getString(R.string.redeem_online_voucher_message),
                    cta = fragment.getString(R.string.redeem_voucher),
                    requestKey = "request_key_redeem_online_voucher"
                )
            }

            else -> {
                // No confirmation step here: redeem view mode is switched off first, then the
                // fragment's reset hook runs, both synchronously inside the slide callback.
                fragment.setViewMode(redeem = false)
                fragment.onRedemptionReset()
            }
        }
    }
}
