/*
 * Helpers for shop-in-car orders: localized waiting-area names, a floating view animation, option
 * condition labels, and predicates that classify an order by its status and state enums. The
 * predicates build on one another; for example, isTerminal combines isPickedUp, isCancelSuccess
 * and isHoldAmountFailed. The status lists in isCompletedStatus and isPickedUpStatus share the
 * charge and point-issuance statuses and differ only in DELIVERED versus PICKED_UP. A null status
 * makes every status-based predicate false.
 */
package com.alsaria.zap.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.alsaria.zap.R
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ShopInCarOrder
import my.setel.client.model.store_orders.ShopInCarOrderStateEnum
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.stores.StoreItemOptionConditionEnum
import my.setel.client.model.stores.WaitingArea

/**
 * Uses the translation for the app language; if it is null or empty, it falls back to the plain
 * name, which may itself be null.
 */
internal fun WaitingArea.localizedName(context: Context): String? = when (context.appLanguage) {
    AppLanguage.English -> nameLocale?.en?.takeIf { it.isNotEmpty() } ?: name
    AppLanguage.Malay -> nameLocale?.ms?.takeIf { it.isNotEmpty() } ?: name
    AppLanguage.SimplifiedChinese -> nameLocale?.zhHans?.takeIf { it.isNotEmpty() } ?: name
    AppLanguage.TraditionalChinese -> nameLocale?.zhHant?.takeIf { it.isNotEmpty() } ?: name
    AppLanguage.Tamil -> nameLocale?.ta?.takeIf { it.isNotEmpty() } ?: name
}

/**
 * With a single target value, the view moves from its current translationY to 20dp and back, 800
 * ms each way, forever. The animator is only built here; the caller must start and cancel it.
 */
internal fun View.createFloatingAnimator(): ObjectAnimator =
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 20f.dpToPxFloat()).apply {
        duration = 800L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            // Cancelling the animator puts the view back at its resting position instead of
            // leaving it part-way through the float.
            override fun onAnimationCancel(animation: Animator) { translationY = 0f }
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

/**
 * Any condition other than required or optional gives -1, so callers must check for it before
 * using the result as a string resource.
 */
internal fun StoreItemOptionConditionEnum.conditionLabelRes(): Int = when (this) {
    StoreItemOptionConditionEnum.REQUIRED -> R.string.card_store_item_option_condition_required
    StoreItemOptionConditionEnum.OPTIONAL -> R.string.card_store_item_option_condition_optional
    else -> -1
}

internal fun ShopInCarOrder.isAcknowledged() = status == ShopInCarOrderStatusEnum.ACKNOWLEDGED && state == ShopInCarOrderStateEnum.ORDER_ACKNOWLEDGED

/**
 * Kotlin && binds tighter than ||, so this reads (CREATED and (hold succeeded or provider not the
 * SETEL wallet)) or acknowledged or modified. For example, a CREATED order with another provider
 * counts as processing even before its hold succeeds.
 */
internal fun OrderDto.isOrderInProgress(): Boolean {
    val isProcessing = (status == ShopInCarOrderStatusEnum.CREATED && (state == ShopInCarOrderStateEnum.ORDER_HOLD_AMOUNT_SUCCESS || paymentProvider != WalletType.SETEL.serverName)
        || status == ShopInCarOrderStatusEnum.ACKNOWLEDGED && state == ShopInCarOrderStateEnum.ORDER_ACKNOWLEDGED
        || isModified())
    // Even a processing order is not reported as in progress until it has an id.
    return isProcessing && orderId != null
}

/**
 * This is the same as isOrderSubmitted, isAcknowledged or isModified combined.
 */
internal fun ShopInCarOrder.isAwaitingAction() = (status == ShopInCarOrderStatusEnum.CREATED && state == ShopInCarOrderStateEnum.ORDER_HOLD_AMOUNT_SUCCESS)
    || isAcknowledged()
    || isModified()

/**
 * Placed and its amount held, waiting for the store to acknowledge it.
 */
internal fun ShopInCarOrder.isOrderSubmitted() = status == ShopInCarOrderStatusEnum.CREATED && state == ShopInCarOrderStateEnum.ORDER_HOLD_AMOUNT_SUCCESS

internal fun ShopInCarOrder.isCancelError() = status == ShopInCarOrderStatusEnum.CANCEL_ERROR && state == ShopInCarOrderStateEnum.ORDER_CANCEL_ERROR

internal fun ShopInCarOrder.isCancelSuccess() = status == ShopInCarOrderStatusEnum.CANCEL_SUCCESS

internal fun ShopInCarOrder.isFinished() = status?.isCompletedStatus() == true

internal fun ShopInCarOrderStatusEnum.isCompletedStatus() = listOf(
    ShopInCarOrderStatusEnum.DELIVERED,
    ShopInCarOrderStatusEnum.CHARGE_SUCCESS,
    ShopInCarOrderStatusEnum.CHARGE_ERROR,
    ShopInCarOrderStatusEnum.POINT_ISSUANCE_SUCCESS,
    ShopInCarOrderStatusEnum.POINT_ISSUANCE_ERROR
).contains(this)

internal fun ShopInCarOrderStatusEnum.isHoldWalletAmountError() = this == ShopInCarOrderStatusEnum.HOLD_WALLET_AMOUNT_ERROR

/**
 * A hold failure is detected either by the CREATED status with the hold-error state, or by the
 * dedicated wallet hold-error status whatever the state.
 */
internal fun ShopInCarOrder.isHoldAmountFailed(): Boolean = (status == ShopInCarOrderStatusEnum.CREATED && state == ShopInCarOrderStateEnum.ORDER_HOLD_AMOUNT_ERROR)
    || status?.isHoldWalletAmountError() == true

/**
 * Picked-up covers the charge and point-issuance statuses too, so a CHARGE_ERROR order is
 * terminal, but a DELIVERED one is not.
 */
internal fun ShopInCarOrder.isTerminal() = isPickedUp() || isCancelSuccess() || isHoldAmountFailed()

internal fun ShopInCarOrder.isModified() = status == ShopInCarOrderStatusEnum.MODIFIED

internal fun ShopInCarOrder.isPickedUp() = status?.isPickedUpStatus() == true

internal fun ShopInCarOrderStatusEnum.isPickedUpStatus() = listOf(
    ShopInCarOrderStatusEnum.PICKED_UP,
    ShopInCarOrderStatusEnum.CHARGE_SUCCESS,
    ShopInCarOrderStatusEnum.CHARGE_ERROR,
    ShopInCarOrderStatusEnum.POINT_ISSUANCE_SUCCESS,
    ShopInCarOrderStatusEnum.POINT_ISSUANCE_ERROR
).contains(this)

internal fun ShopInCarOrder.isReady() = status == ShopInCarOrderStatusEnum.READY

/**
 * Action buttons appear only when enabled by the caller and the order is acknowledged, modified or
 * in a completed status.
 */
internal fun ShopInCarOrder.shouldShowAction(actionButtonsEnabled: Boolean) = actionButtonsEnabled && (isAcknowledged() || isModified() || isFinished())

/**
 * An order still waits for feedback only once it is finished and none has been given.
 */
internal fun OrderDto.needsFeedback() = !hasProvidedFeedback && isFinished()
