/*
 * Two checkout summary variants: an offline cart total as text, or a server order quotation.
 */
package com.alsaria.zap.cafemesra.checkout

import my.setel.client.model.store_orders.CafeMesraOrderQuotationDto

sealed class CheckoutSummary {
    data class Offline(val totalCartAmount: String) : CheckoutSummary()
    data class Discount(val cafeMesraOrderQuotationDto: CafeMesraOrderQuotationDto) : CheckoutSummary()
}
