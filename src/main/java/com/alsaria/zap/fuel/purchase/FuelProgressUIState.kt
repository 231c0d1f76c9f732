/*
 * Immutable state for a fuel-purchase progress screen: optional string and raw resource ids
 * alongside visibility and loading flags. Every field has a default, so a state is built by naming
 * only the fields that differ.
 */
package com.alsaria.zap.fuel.purchase

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import my.setel.client.model.orders.ErrorMeta

data class FuelProgressUIState(
    @StringRes val titleResId: Int? = null,
    @StringRes val descriptionResId: Int? = null,
    @RawRes val purchaseAnimationResId: Int? = null,
    @RawRes val cancelAnimationResId: Int? = null,
    @RawRes val errorResId: Int? = null,
    val showPumpNumber: Boolean = true,
    val showSafetyWarning: Boolean = false,
    val showError: Boolean = false,
    val rotatingTitleResId: ArrayList<Int>? = null,
    val rotatingDescriptionResId: ArrayList<Int>? = null,
    val errorMeta: ErrorMeta? = null,
    @StringRes val loader: Int? = null,
    @StringRes val logoAccessibility: Int? = null,
    @StringRes val statusTextRes: Int? = null,
    val isLoading: Boolean = false,
    val showDefaultGettingReadyMessage: Boolean = true,
)
