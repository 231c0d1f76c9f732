/*
 * Holds the auto top-up screen's state and settings, fixed at construction, and renders them by
 * handing each one unchanged to AutoTopupColumnContent. Only innerPadding arrives per render call.
 * The MutableState fields are the same objects the caller created, so reads and writes made by the
 * column content are seen by that caller and trigger recomposition there.
 */
package com.alsaria.zap.payments.autotopup.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.payments.autotopup.AutoTopupRule
import java.math.BigDecimal

/**
 * Only the MutableState fields can change after construction; autoTopupRule, both limits,
 * paymentMethodIndices, paymentMethod and isEnabled stay fixed for the life of the instance.
 */
internal class AutoTopupScreenContent(
    private val scrollState: ScrollState,
    private val focusRequester: FocusRequester,
    private val showTopupAmountHint: MutableState<Boolean>,
    private val amountValue: MutableState<BigDecimal?>,
    private val clickAction: AutoTopupV2ClickAction,
    private val shouldRequestFocus: MutableState<Boolean>,
    private val autoTopupRule: AutoTopupRule?,
    private val minThresholdLimit: BigDecimal,
    private val maxThresholdLimit: BigDecimal,
    private val paymentMethodIndices: List<Int>,
    private val paymentMethod: PaymentMethod,
    private val isEnabled: Boolean,
) {

    /**
     * The opt-in is needed because LocalOverscrollConfiguration is experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderContent(innerPadding: PaddingValues) {
        // Disables the overscroll effect for the scrollable content
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // A fresh AutoTopupColumnContent is built and rendered each time this block
            // recomposes, so it holds no state of its own between renders.
            AutoTopupColumnContent(
                scrollState = scrollState,
                innerPadding = innerPadding,
                focusRequester = focusRequester,
                showTopupAmountHint = showTopupAmountHint,
                amountValue = amountValue,
                clickAction = clickAction,
                shouldRequestFocus = shouldRequestFocus,
                autoTopupRule = autoTopupRule,
                minThresholdLimit = minThresholdLimit,
                maxThresholdLimit = maxThresholdLimit,
                paymentMethodIndices = paymentMethodIndices,
                paymentMethod = paymentMethod,
                isEnabled = isEnabled,
            ).renderContent()
        }
    }
}
