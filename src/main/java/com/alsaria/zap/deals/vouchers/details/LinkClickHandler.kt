/*
 * Forwards each clicked link string unchanged to the fragment's openUri.
 */
package com.alsaria.zap.deals.vouchers.details

class LinkClickHandler(private val fragment: VoucherDetailsFragment) : (String) -> Unit {
    override fun invoke(uri: String) = fragment.openUri(uri)
}
