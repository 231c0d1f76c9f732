package com.alsaria.zap.deals.vouchers.details

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to VoucherDetailsFragment.handleLinkClick
internal class LinkClickHandlerReference(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    VoucherDetailsFragment::class.java,
    "handleLinkClick",
    "handleLinkClick(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    /**
     * Casts the bound receiver each call, so it must be a VoucherDetailsFragment or this throws
     * ClassCastException.
     */
    override fun invoke(p0: String) {
        (receiver as VoucherDetailsFragment).handleLinkClick(p0)
    }
}
