package com.alsaria.zap.deals.main

/** The Mesra card number shown as a barcode, and whether the barcode feature is on. */
data class MesraBarcodeState(
    val cardNumber: String? = null,
    val isEnabled: Boolean = false,
)
