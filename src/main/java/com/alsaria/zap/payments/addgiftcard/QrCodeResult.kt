/*
 * Describes the result of scanning a gift-card QR code: the card fields that were read, or an
 * invalid code.
 */
package com.alsaria.zap.payments.addgiftcard

sealed class QrCodeResult {
    data class Success(val cardNumber: String = "", val expiryDate: String = "") : QrCodeResult()
    data object InvalidQRCode : QrCodeResult()
}
