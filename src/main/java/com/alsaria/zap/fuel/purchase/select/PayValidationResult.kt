package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import payqr.PurchaseLimit

/**
 * Outcome of checking a circle (shared) wallet before a parking payment: go ahead, or the reason
 * the payment cannot be made, with the owner's name where the message shows it.
 */
sealed class PayValidationResult {
    data object ParkingSuccess : PayValidationResult()
    data object CardBlocked : PayValidationResult()
    data object CardRemoved : PayValidationResult()
    data object SetelShareReachedMonthlyLimit : PayValidationResult()
    data class OwnerInsufficientBalance(val ownerName: String?) : PayValidationResult()
    data class CannotProcessOwnerCard(val ownerName: String?) : PayValidationResult()
    data class UserRestriction(val purchaseLimit: PurchaseLimit) : PayValidationResult()
    data class SmartpayRestricted(val status: SmartpayRestrictionStatus) : PayValidationResult()
}
