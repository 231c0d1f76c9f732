/*
 * Maps a shop-in-car order status onto what the UI shows for it: string resource ids for the
 * title, floating card and long and short descriptions, an auto-dismiss time, and success or error
 * icon flags. fromStatus picks the entry: a completed status always becomes DELIVERED, then a
 * hold-wallet-amount error becomes ERROR, and otherwise the entry whose name matches the status
 * name, ignoring case. A null status, or a name with no matching entry, gives null.
 */
package com.alsaria.zap.shopincar.order

import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.utils.isCompletedStatus
import com.alsaria.zap.utils.isHoldWalletAmountError
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum

enum class ShopInCarOrderStatusInfo(
    @StringRes val title: Int,
    @StringRes val floatingCardTitle: Int,
    @StringRes val description: Int,
    @StringRes val shortDescription: Int,
    val autoDismissTime: Long,
    val showSuccessIcon: Boolean = false,
    val showErrorIcon: Boolean = false,
) {
    /**
     * An autoDismissTime of -1L is the marker isAutoDismiss checks, so this entry and the other
     * -1L entries report false there.
     */
    CREATED(
        title = R.string.shop_in_car_order_status_created,
        floatingCardTitle = R.string.shop_in_car_order_status_short_description_created_text,
        description = R.string.shop_in_car_order_status_description_created,
        shortDescription = R.string.shop_in_car_order_status_description_created,
        autoDismissTime = -1L,
    ),
    ACKNOWLEDGED(
        title = R.string.shop_in_car_order_status_acknowledged,
        floatingCardTitle = R.string.shop_in_car_order_status_short_description_accepted_text,
        description = R.string.shop_in_car_order_status_description_accepted,
        shortDescription = R.string.shop_in_car_order_status_description_accepted_short,
        autoDismissTime = -1L,
    ),
    MODIFIED(
        title = R.string.shop_in_car_order_status_modified,
        floatingCardTitle = R.string.shop_in_car_order_status_short_description_modified_text,
        description = R.string.shop_in_car_order_status_description_modified,
        shortDescription = R.string.shop_in_car_order_status_description_modified_short,
        autoDismissTime = -1L,
    ),
    /**
     * 30 * 1000L gives 30000, three times the 10 * 1000L set on CANCEL_SUCCESS and ERROR.
     */
    DELIVERED(
        title = R.string.shop_in_car_order_status_delivered,
        floatingCardTitle = R.string.shop_in_car_order_status_short_description_delivered_text,
        description = R.string.shop_in_car_order_status_description_delivered,
        shortDescription = R.string.shop_in_car_order_status_description_delivered_short,
        autoDismissTime = 30 * 1000L,
        showSuccessIcon = true,
    ),
    CANCEL_SUCCESS(
        title = R.string.shop_in_car_order_status_cancel_success,
        floatingCardTitle = R.string.shop_in_car_order_status_short_description_cancel_success_text,
        description = R.string.shop_in_car_order_status_description_cancel_success,
        shortDescription = R.string.shop_in_car_order_status_description_cancel_success_short,
        autoDismissTime = 10 * 1000L,
        showErrorIcon = true,
    ),
    ERROR(
        title = R.string.shop_in_car_order_status_error,
        floatingCardTitle = R.string.shop_in_car_order_status_short_description_error_text,
        description = R.string.shop_in_car_order_status_description_error,
        shortDescription = R.string.shop_in_car_order_status_description_error,
        autoDismissTime = 10 * 1000L,
        showErrorIcon = true,
    );

    /**
     * Only exactly -1L counts as no auto-dismiss, so 0 or any other negative value still reports
     * true.
     */
    val isAutoDismiss: Boolean
        get() = autoDismissTime != -1L

    companion object {

        fun fromStatus(status: ShopInCarOrderStatusEnum?): ShopInCarOrderStatusInfo? {
            // The order of the branches matters: a status that is both completed and a hold-wallet
            // error yields DELIVERED, because the first match in the when wins.
            return when {
                status?.isCompletedStatus() == true -> DELIVERED
                // With a null status both checks are not true, and the name comparison against
                // null matches no entry, so the result is null.
                status?.isHoldWalletAmountError() == true -> ERROR
                else -> values().firstOrNull { it.name.equals(status?.name, ignoreCase = true) }
            }
        }
    }
}
