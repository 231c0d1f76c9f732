package com.alsaria.zap.fuel.purchase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import my.setel.client.model.orders.ErrorMeta

/**
 * What the fuel progress screen shows for a FuelPurchaseState: string and drawable resource ids,
 * the loading and error flags and the accessibility texts. Every field has a default, so the
 * states that pass no content get an empty one.
 */
data class FuelProgressUiState(
    @StringRes val title: Int? = null,
    @StringRes val description: Int? = null,
    @StringRes val loader: Int? = null,
    @DrawableRes val paymentFailure: Int? = null,
    @StringRes val logoAccessibility: Int? = null,
    val titleAccessibility: ArrayList<Int> = arrayListOf(),
    val descriptionAccessibility: ArrayList<Int> = arrayListOf(),
    val showDefaultGettingReadyMessage: Boolean = true,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMeta: ErrorMeta? = null,
    @StringRes val statusTextRes: Int? = null,
)
