/*
 * Adapts a String callback into a call to openUri; the receiver must be a VoucherDetailsFragment
 * or the cast throws.
 */
package com.alsaria.zap.deals.vouchers.details


// Bound reference to VoucherDetailsFragment.openUri
internal class LinkClickHandlerReference(
    private val receiver: Any
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        (receiver as VoucherDetailsFragment).openUri(p0)
    }
}
