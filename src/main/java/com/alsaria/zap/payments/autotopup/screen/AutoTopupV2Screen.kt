/*
 * Renders the auto top-up settings screen in Compose and forwards every user edit to an
 * AutoTopupV2ClickAction; nothing is saved here. AutoTopupV2Screen unpacks the incoming settings
 * Quadruple and keeps local copies of the toggle and minimum balance so the UI reacts at once. It
 * then hands values and callbacks to private field composables. TopUpAmountSelectionField keeps
 * the preset chips in TopupAmountSelectionBox and the free-text TopupAmountTextField in step
 * through shared selectedIndex, amountText and a one-shot shouldRequestFocus flag. Saving clears
 * focus and calls the action, and the caller reports the outcome back through AutoTopupState,
 * which is shown as a snackbar.
 */
package com.alsaria.zap.payments.autotopup.screen

import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorvobex.core.designsystem.component.SetelButton
import com.dorvobex.core.designsystem.component.StatusType
import com.dorvobex.core.designsystem.component.showMessage
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.payments.autotopup.AutoTopupRule
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.Quadruple
import java.math.BigDecimal
import java.util.Locale
import theme.AppPalette
import theme.AppTheme
import theme.appColors
import theme.appTypography
import theme.captionSmall
import app.topup.state.AutoTopupState

/**
 * The caller owns the settings and passes them back in updatedAutoTopupSettings after each action,
 * while rule supplies the allowed ranges for both the top-up amount and the minimum balance. The
 * default snackbarHostState is remembered, so a caller that omits it still keeps one host across
 * recompositions.
 */
@Composable
fun AutoTopupV2Screen(
    rule: AutoTopupRule,
    updatedAutoTopupSettings: Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>,
    presetTopUpAmountSelectionList: List<Int>,
    action: AutoTopupV2ClickAction,
    state: AutoTopupState,
    isSaveButtonVisible: Boolean = false,
    showPaymentMethodWarning: Boolean = false,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The Quadruple is read by position: enabled flag, minimum balance, top-up amount, then a
    // payment method that is null when none is chosen.
    val isAutoTopupEnabled = updatedAutoTopupSettings.first
    val minimumBalance = updatedAutoTopupSettings.second
    val topupAmount = updatedAutoTopupSettings.third
    val paymentMethod = updatedAutoTopupSettings.fourth
    val scrollState = rememberScrollState()
    // Local copy so the switch flips on tap before the caller echoes the new flag back; remember
    // runs its initializer once, so later prop changes reach it only through the LaunchedEffect
    // below.
    var isEnabled by remember { mutableStateOf(isAutoTopupEnabled) }
    var minimumBalanceState by remember { mutableStateOf(minimumBalance) }
    // Shared by the amount text field and the preset chips; once a tap clears it, nothing in this
    // file sets it back to true.
    var showTopupHint by remember { mutableStateOf(true) }
    // The same focus manager is cleared by the save bar and handed to the amount field, so a
    // preset tap and a save both drop focus from whichever text field holds it.
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Syncs the local state with the latest settings and reports the result of a save
    LaunchedEffect(isAutoTopupEnabled, minimumBalance, state) {
        isEnabled = isAutoTopupEnabled
        minimumBalanceState = minimumBalance
        // The effect restarts only when one of its three keys changes, so a state equal to the
        // previous one does not show its message again; any state other than Enabled, Updated or
        // Disabled shows nothing.
        when (state) {
            is AutoTopupState.Enabled -> snackbarHostState.showMessage(
                context.getString(R.string.auto_topup_enabled_message),
                type = StatusType.Success
            )
            is AutoTopupState.Updated -> snackbarHostState.showMessage(
                context.getString(R.string.auto_topup_updated_message),
                type = StatusType.Success
            )
            is AutoTopupState.Disabled -> snackbarHostState.showMessage(
                context.getString(R.string.auto_topup_disabled_message),
                type = StatusType.Success
            )
            else -> Unit
        }
    }

    // Dark or light colours follow the system setting, not an app preference.
    AppTheme(darkTheme = isSystemInDarkTheme()) {
        // The IME insets padding lifts the whole scaffold, bottom save bar included, above the
        // soft keyboard while it is open. On save, focus is cleared before the action runs, so
        // neither text field keeps the cursor once saving starts.
        Scaffold(
            modifier = Modifier.windowInsetsPadding(WindowInsets.ime),
            topBar = {
                Toolbar(
                    onBackClick = { action.onBackClick() },
                    onHelpClick = { action.onHelpClick() }
                )
            },
            bottomBar = {
                BottomSaveBar(
                    modifier = Modifier,
                    isVisible = isSaveButtonVisible,
                    onSaveClick = {
                        focusManager.clearFocus()
                        action.onSaveButtonClick()
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = MaterialTheme.appColors.background,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(scrollState)
            ) {
                // The banner sits inside the scrolling column, so it scrolls away together with
                // the fields.
                LottieAnimationBanner(animationRes = R.raw.autotopup_banner)
                // The pill under the intro text is wired to onTutorialLinkClick; there is no
                // separate terms callback.
                IntroTopBanner(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.autotopup_intro),
                    onTermsClick = { action.onTutorialLinkClick() }
                )
                // The local flag is set before the caller is told, so every field below switches
                // between enabled and disabled styling in the same frame as the switch.
                AutoTopupToggleField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = stringResource(R.string.autotopup_toggle_label),
                    checked = isEnabled,
                    onCheckedChange = { checked ->
                        isEnabled = checked
                        action.onAutoTopupToggleClick(checked)
                    }
                )
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // toPlainString avoids exponent notation, for example a value of 1E+2 is
                    // passed as "100". The options are the Int presets with the other-amount label
                    // appended last, which is why the list is List<Any> and why its last index
                    // always means a custom amount.
                    TopUpAmountSelectionField(
                        topupAmount = topupAmount.toPlainString(),
                        topupAmountRange = rule.minAutoTopupLimit to rule.maxAutoTopupLimit,
                        amountOptions = presetTopUpAmountSelectionList + stringResource(R.string.autotopup_other_amount),
                        isEnabled = isEnabled,
                        onTopupAmountChange = { action.onTopUpAmountValueChanged(it) },
                        focusManager = focusManager,
                        hintState = ShowTopupHintState(
                            showTopupAmountHint = showTopupHint,
                            onSetTopupAmountHintFalse = { showTopupHint = false },
                        )
                    )
                    // The screen updates minimumBalanceState before forwarding, so the value it
                    // passes down already matches what the field just produced.
                    MinimumBalanceTextField(
                        minimumBalance = minimumBalanceState,
                        isEnabled = isEnabled,
                        minimumBalanceRange = rule.minThresholdLimit to rule.maxThresholdLimit,
                        onMinimumBalanceChange = {
                            minimumBalanceState = it
                            action.onMinimumBalanceValueChanged(it)
                        }
                    )
                    // Dimming, warning and expiry lines are decided inside the field; the click
                    // only asks the caller to open card selection.
                    PaymentMethodCardSelectionField(
                        onClick = { action.onPaymentCardSelectionClick() },
                        paymentMethod = paymentMethod,
                        showWarning = showPaymentMethodWarning
                    )
                }
            }
        }
    }
}

/**
 * Back navigation on the left and a text help button on the right, each forwarded unchanged to its
 * callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Toolbar(
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.autotopup_title)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {
            TextButton(
                onClick = onHelpClick,
                modifier = Modifier.padding(end = 8.dp)
            ) {
                Text(text = stringResource(R.string.autotopup_help))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.appColors.background)
    )
}

/**
 * The surface and its shadow are always composed; only the button inside depends on isVisible, so
 * a hidden bar is a surface with no content.
 */
@Composable
private fun BottomSaveBar(
    modifier: Modifier,
    isVisible: Boolean,
    onSaveClick: () -> Unit,
) {
    Surface(
        modifier = modifier,
        shadowElevation = 6.dp
    ) {
        if (isVisible) {
            SetelButton(
                onClick = { onSaveClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                text = stringResource(R.string.auto_topup_save)
            )
        }
    }
}

/**
 * The headline is drawn in white whatever the theme, followed by a rounded pill that acts as a
 * link.
 */
@Composable
private fun IntroTopBanner(
    modifier: Modifier,
    text: String,
    onTermsClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = appTypography.headline
        )
        // clickable comes after padding, so the 8 dp gap above the pill does not react to taps; a
        // 50 dp corner radius exceeds half the pill's height, which rounds both ends fully.
        Surface(
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable { onTermsClick() },
            shape = RoundedCornerShape(50.dp),
            color = MaterialTheme.appColors.highlight
        ) {
            Text(
                text = stringResource(R.string.autotopup_term_and_condition),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * Loads the Lottie composition from a raw resource and loops it forever. While the composition is
 * still loading it is null and nothing is drawn, but the 230 dp height is already reserved.
 */
@Composable
private fun LottieAnimationBanner(
    animationRes: Int,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )
    // Progress is passed as a lambda, so each animation frame is read when drawing instead of
    // recomposing this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth
    )
}

/**
 * The label takes all spare width and pushes the switch to the end of the row; only the unchecked
 * colours are overridden, while the checked ones come from SwitchDefaults.
 */
@Composable
private fun AutoTopupToggleField(
    modifier: Modifier,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Box(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.appColors.surface)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.appColors.textPrimary,
                style = appTypography.bodyRegular
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    uncheckedThumbColor = AppPalette.accent,
                    uncheckedTrackColor = AppPalette.accent.copy(alpha = 0.25f),
                    uncheckedBorderColor = AppPalette.accent
                )
            )
        }
    }
}

/**
 * Whole-number minimum balance input of at most four digits, with a range caption that turns red
 * when the value is out of range. The field keeps its own copy of the value so that typing shows
 * at once, and it copies the minimumBalance argument again whenever that changes.
 */
@Composable
private fun MinimumBalanceTextField(
    minimumBalance: BigDecimal,
    isEnabled: Boolean,
    minimumBalanceRange: Pair<BigDecimal, BigDecimal>,
    onMinimumBalanceChange: (BigDecimal) -> Unit,
) {
    var minimumBalanceState by remember { mutableStateOf(minimumBalance) }
    // The shown text is rebuilt from the BigDecimal on each recomposition, so the field displays
    // the formatted value rather than the raw keystrokes.
    val formattedBalance = minimumBalanceState.formatCurrencyDecimal(
        format = PrefixFormat.NoPrefix,
        precision = CurrencyPrecision.IntegerOrTwoDecimals
    )
    val (minBalance, maxBalance) = minimumBalanceRange

    // Without this, remember would keep the first value and ignore later values passed down by the
    // screen.
    LaunchedEffect(minimumBalance) {
        minimumBalanceState = minimumBalance
    }

    Text(
        text = stringResource(R.string.auto_topup_minimum_balance_label).uppercase(Locale.ROOT),
        color = MaterialTheme.appColors.textSecondary,
        style = appTypography.overline
    )
    // A new TextFieldValue with the selection at the end is built each time, so the cursor is put
    // back after the last character on every recomposition.
    BasicTextField(
        value = TextFieldValue(formattedBalance, TextRange(formattedBalance.length)),
        onValueChange = { value ->
            // Only digits are kept, capped at four of them
            val digits = value.text.filter { it.isDigit() }
            minimumBalanceState = if (digits.isEmpty()) {
                // Clearing the field gives zero, which the range check below always treats as out
                // of range.
                BigDecimal.ZERO
            } else {
                // Example: "1205" stays 1205, "12057" is cut to 1205, and "9a8" becomes 98.
                BigDecimal(digits.take(4))
            }
            onMinimumBalanceChange(minimumBalanceState)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 12.dp)
            .onFocusChanged {
                // Focusing the field while auto top-up is off sends the current value, unchanged,
                // to the callback.
                if (it.isFocused && !isEnabled) {
                    onMinimumBalanceChange(minimumBalanceState)
                }
            },
        textStyle = appTypography.bodyBold.copy(
            color = if (isEnabled) MaterialTheme.appColors.textBody else MaterialTheme.appColors.textDisabled
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        maxLines = 1,
        cursorBrush = SolidColor(AppPalette.primary),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The currency label is drawn before the input inside the decoration box and uses
                // the same enabled or disabled colour.
                Text(
                    text = stringResource(R.string.auto_topup_currency),
                    color = if (isEnabled) MaterialTheme.appColors.textBody else MaterialTheme.appColors.textDisabled,
                    style = appTypography.bodyBold
                )
                innerTextField()
            }
        }
    )
    HorizontalDivider(color = MaterialTheme.appColors.outline)
    // Zero always counts as out of range, even when minBalance is zero. With a range of 10 to 500:
    // 0 and 5 give true, 10 and 500 give false, 501 gives true. compareTo is used for the zero
    // test because BigDecimal equals also compares scale.
    val isOutOfRange = if (minimumBalanceState.compareTo(BigDecimal.ZERO) != 0 &&
        minimumBalanceState >= minBalance &&
        minimumBalanceState <= maxBalance
    ) {
        false
    } else {
        true
    }
    // The caption always shows the allowed range; only its colour signals a problem.
    Text(
        text = stringResource(
            R.string.auto_topup_minimum_balance_range,
            minBalance.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals),
            maxBalance.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
        ),
        modifier = Modifier.padding(top = 4.dp),
        color = if (isOutOfRange) AppPalette.error else MaterialTheme.appColors.textSecondary,
        style = appTypography.captionSmall
    )
}

/**
 * Shows the chosen card, or a prompt when there is none, with at most one status line under the
 * title. The whole bordered box is tappable.
 */
@Composable
private fun PaymentMethodCardSelectionField(
    onClick: () -> Unit,
    paymentMethod: PaymentMethod?,
    showWarning: Boolean = false,
) {
    // && binds tighter than ||, so this reads as (method present and expired) or showWarning. The
    // warning flag alone dims the row, even when no method is set.
    val isDimmed = paymentMethod != null && paymentMethod.isExpired() || showWarning
    Text(
        text = stringResource(R.string.auto_topup_payment_method_label).uppercase(Locale.ROOT),
        modifier = Modifier.padding(vertical = 16.dp),
        color = MaterialTheme.appColors.textSecondary,
        style = appTypography.overline
    )
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, MaterialTheme.appColors.outline, RoundedCornerShape(8.dp))
            .background(MaterialTheme.appColors.surface)
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Three-way choice on a nullable Boolean: true and false each pick their own icon,
                // and null, which means no payment method, picks a third.
                val cardIcon = when (paymentMethod?.isCreditCard()) {
                    true -> painterResource(R.drawable.auto_topup_v2_screen_drawable_3)
                    false -> painterResource(R.drawable.auto_topup_v2_screen_drawable_2)
                    else -> painterResource(R.drawable.auto_topup_v2_screen_drawable_4)
                }
                // With a method the tint is Unspecified, so the drawable keeps its own colours;
                // without one it is tinted secondary. Dimming drops the alpha to 0.4.
                Icon(
                    painter = cardIcon,
                    contentDescription = null,
                    modifier = Modifier.alpha(if (isDimmed) 0.4f else 1f),
                    tint = if (paymentMethod == null) MaterialTheme.appColors.textSecondary else Color.Unspecified
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    val title = if (paymentMethod == null) {
                        stringResource(R.string.auto_topup_select_payment_method)
                    } else {
                        // Example: for cardLastFour "4242" the title is the card-ending label, a
                        // space, then 4242.
                        stringResource(R.string.auto_topup_card_ending) + " " + paymentMethod.cardLastFour
                    }
                    Text(
                        text = title,
                        color = if (isDimmed) MaterialTheme.appColors.textDisabled else MaterialTheme.appColors.textHighlight,
                        textAlign = TextAlign.Center,
                        style = appTypography.bodyMedium
                    )
                    // Status lines are exclusive and checked in this order: the maintenance
                    // warning beats expired, which beats expiring soon. A card with none of these
                    // shows no second line.
                    if (showWarning) {
                        Text(
                            text = stringResource(R.string.wallet_under_maintenance),
                            color = MaterialTheme.appColors.textWarning,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = appTypography.caption
                        )
                    } else if (paymentMethod != null && paymentMethod.isExpired()) {
                        Text(
                            text = stringResource(R.string.auto_topup_payment_method_expired),
                            color = MaterialTheme.appColors.textWarning,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = appTypography.caption
                        )
                    } else if (paymentMethod != null && paymentMethod.isExpiringSoon) {
                        Text(
                            text = stringResource(R.string.payment_method_expiring_soon),
                            color = AppPalette.warning,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = appTypography.caption
                        )
                    }
                }
            }
            // The trailing icon is fixed and does not depend on the payment method.
            Icon(
                painter = painterResource(R.drawable.auto_topup_v2_screen_drawable),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.appColors.textSecondary
            )
        }
    }
}

/**
 * Picking a preset writes its value into the text and reports it. Typing switches the selection to
 * the custom option. Choosing the custom option only moves focus to the text field. selectedIndex,
 * amountText and shouldRequestFocus are remembered once, and only amountText is resynced from
 * topupAmount.
 */
@Composable
private fun TopUpAmountSelectionField(
    topupAmount: String,
    topupAmountRange: Pair<BigDecimal, BigDecimal>,
    amountOptions: List<Any>,
    isEnabled: Boolean,
    onTopupAmountChange: (BigDecimal) -> Unit,
    focusManager: FocusManager,
    hintState: ShowTopupHintState,
) {
    // The last option stands for a custom amount typed into the text field
    val initialIndex = if (amountOptions.indexOf(topupAmount.toIntOrNull() ?: -1) != -1) {
        // Example: with options 50, 100, 200 and the label, "100" gives index 1, while "75" gives
        // 3. "100.5" has no Int form, so it also gives 3. indexOf compares with equals, so the Int
        // from toInt can match a preset but never the label string.
        amountOptions.indexOf(topupAmount.toInt())
    } else {
        amountOptions.lastIndex
    }
    // Computed only on the first composition; later topupAmount values update the text but not
    // which chip is highlighted.
    var selectedIndex by remember { mutableIntStateOf(initialIndex) }
    var amountText by remember { mutableStateOf(topupAmount) }
    // One-shot request: a tap sets it, and TopupAmountTextField consumes it and resets it once it
    // has been laid out.
    var shouldRequestFocus by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Keeps the shown text in step with whatever amount the caller passes in next.
    LaunchedEffect(topupAmount) {
        amountText = topupAmount
    }

    Text(
        text = stringResource(R.string.auto_topup_amount_label).uppercase(Locale.ROOT),
        modifier = Modifier.padding(vertical = 16.dp),
        color = MaterialTheme.appColors.textSecondary,
        style = appTypography.overline
    )
    TopupAmountTextField(
        state = TopupAmountTextFieldState(
            amountValue = amountText,
            isFieldEnabled = isEnabled,
            showTopupAmountHint = hintState.showTopupAmountHint,
            autoTopupLimit = topupAmountRange,
            shouldRequestFocus = shouldRequestFocus
        ),
        actions = TopupAmountTextFieldAction(
            onTopupAmountValueChange = { text ->
                if (text.isEmpty()) {
                    // An emptied field is stored as "0", so the BigDecimal built below always gets
                    // a number.
                    amountText = "0"
                } else {
                    val filtered = text.filter { it.isDigit() || it == '.' }
                    // Text that fails this check is dropped, and amountText keeps its old value.
                    // The check allows up to four whole digits and up to two decimals: "1234.56"
                    // and "5." pass, "12345" and "1.234" fail. "." fails because it has no digit.
                    if (filtered.any { it.isDigit() } && Regex("^\\d{0,4}(\\.\\d{0,2})?$").matches(filtered)) {
                        // After either branch the custom option becomes selected and amountText is
                        // reported, so a rejected keystroke sends the previous amount again.
                        amountText = filtered
                    }
                }
                selectedIndex = amountOptions.lastIndex
                onTopupAmountChange(BigDecimal(amountText))
            },
            onTopupAmountTextFieldClick = {
                hintState.onSetTopupAmountHintFalse()
                shouldRequestFocus = true
            },
            onTextFieldFocusChanged = { isFocused ->
                if (isFocused && !isEnabled) {
                    // Like the minimum balance field, focusing while disabled sends the current
                    // amount unchanged.
                    onTopupAmountChange(BigDecimal(amountText))
                }
            },
            onFocusRequested = { shouldRequestFocus = false }
        ),
        focusRequester = focusRequester
    )
    TopupAmountSelectionBox(
        amountOptions = amountOptions,
        selectedIndex = selectedIndex,
        isEnabled = isEnabled,
        isHintShown = hintState.showTopupAmountHint,
        onOptionClick = { index ->
            hintState.onSetTopupAmountHintFalse()
            selectedIndex = index
            if (index != amountOptions.lastIndex) {
                // A preset drops focus from the text field and writes its value, for example 200,
                // as the text. The custom option keeps the current text and asks for focus
                // instead.
                focusManager.clearFocus()
                amountText = amountOptions[index].toString()
                onTopupAmountChange(BigDecimal(amountText))
            } else {
                // Focus is not taken here; TopupAmountTextField takes it when it is next laid out.
                shouldRequestFocus = true
            }
        }
    )
}

/**
 * Lays the options out in rows of three, so four options give a row of three and a row with only
 * the custom label. A chip counts as selected only when its index matches, the feature is on and
 * the hint is not showing, so the hint hides any highlight.
 */
@Composable
private fun TopupAmountSelectionBox(
    amountOptions: List<Any>,
    selectedIndex: Int,
    isEnabled: Boolean,
    isHintShown: Boolean,
    onOptionClick: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        amountOptions.chunked(3).forEach { rowOptions ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // chunked drops each option's position, so indexOf looks it up again in the full
                // list for both the highlight check and the click.
                rowOptions.forEach { option ->
                    val index = amountOptions.indexOf(option)
                    val isSelected = selectedIndex == index && isEnabled && !isHintShown
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(2f)
                            .clip(RoundedCornerShape(6.dp))
                            .border(
                                1.dp,
                                if (isSelected) AppPalette.primary else MaterialTheme.appColors.outline,
                                RoundedCornerShape(6.dp)
                            )
                            .background(
                                if (isSelected) AppPalette.primary.copy(alpha = 0.1f) else MaterialTheme.appColors.surface
                            )
                            .clickable { onOptionClick(index) },
                        contentAlignment = Alignment.Center
                    ) {
                        // String options, here the custom label, show as plain text; numeric
                        // presets show the currency label beside the number.
                        if (option is String) {
                            Text(
                                text = option,
                                color = if (isSelected) AppPalette.primary else MaterialTheme.appColors.textBody,
                                style = appTypography.bodyRegular.copy(fontSize = 16.sp, lineHeight = 19.sp)
                            )
                        } else {
                            Row {
                                Text(
                                    text = stringResource(R.string.auto_topup_currency),
                                    color = if (isSelected) AppPalette.primary else MaterialTheme.appColors.textBody,
                                    style = appTypography.caption.copy(fontSize = 12.sp, lineHeight = 15.sp)
                                )
                                Text(
                                    text = option.toString(),
                                    color = if (isSelected) AppPalette.primary else MaterialTheme.appColors.textBody,
                                    style = appTypography.bodyBold.copy(fontSize = 20.sp, lineHeight = 20.sp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Large amount field with a currency prefix, a hint state and a range error line. The whole box is
 * clickable, so a tap anywhere in it triggers the same focus request as choosing the custom
 * option.
 */
@Composable
private fun TopupAmountTextField(
    state: TopupAmountTextFieldState,
    actions: TopupAmountTextFieldAction,
    focusRequester: FocusRequester,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val (minAmount, maxAmount) = state.autoTopupLimit
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(83.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.appColors.outline)
            .clickable { actions.onTopupAmountTextFieldClick() },
        contentAlignment = Alignment.Center
    ) {
        // The hint replaces the input only while the hint flag is set and the amount is exactly
        // the string "0"; "0.0" shows the input instead.
        if (state.showTopupAmountHint && state.amountValue == "0") {
            Text(
                text = stringResource(R.string.auto_topup_amount_hint),
                color = MaterialTheme.appColors.textBody.copy(alpha = 0.5f),
                style = appTypography.bodyRegular.copy(fontSize = 20.sp)
            )
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    // The prefix and the digits are highlighted only when the field is enabled and
                    // the amount is above zero; otherwise both use the disabled colour.
                    Text(
                        text = stringResource(R.string.auto_topup_currency),
                        color = if (state.isFieldEnabled && BigDecimal(state.amountValue) > BigDecimal.ZERO) {
                            MaterialTheme.appColors.textHighlight
                        } else {
                            MaterialTheme.appColors.textDisabled
                        },
                        style = appTypography.bodyRegular.copy(fontSize = 18.sp, lineHeight = 17.sp)
                    )
                    // IntrinsicSize.Min makes the text field as wide as its content, so the prefix
                    // and digits stay centred together in the box.
                    BasicTextField(
                        value = TextFieldValue(state.amountValue, TextRange(state.amountValue.length)),
                        onValueChange = { value -> actions.onTopupAmountValueChange(value.text) },
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .focusRequester(focusRequester)
                            .onFocusChanged { focusState -> actions.onTextFieldFocusChanged(focusState.isFocused) }
                            .onGloballyPositioned {
                                // Runs after layout, when the focusRequester is attached. This is
                                // why a tap on the hint still works: the tap clears the hint, this
                                // field is composed, and its first layout serves the pending
                                // request. onFocusRequested then resets the flag, so focus and
                                // keyboard are requested once per tap.
                                if (state.shouldRequestFocus) {
                                    focusRequester.requestFocus()
                                    keyboardController?.show()
                                    actions.onFocusRequested()
                                }
                            },
                        textStyle = appTypography.bodyRegular.copy(
                            color = if (state.isFieldEnabled && BigDecimal(state.amountValue) > BigDecimal.ZERO) {
                                MaterialTheme.appColors.textHighlight
                            } else {
                                MaterialTheme.appColors.textDisabled
                            },
                            fontSize = 36.sp,
                            lineHeight = 32.sp
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        maxLines = 1,
                        cursorBrush = SolidColor(AppPalette.primary)
                    )
                }
                // No error line when the field is disabled or the amount is zero. With limits of
                // 20 to 500: 10 shows the minimum message, 600 the maximum message, and 250 shows
                // nothing.
                if (state.isFieldEnabled && BigDecimal(state.amountValue) > BigDecimal.ZERO) {
                    val amount = BigDecimal(state.amountValue)
                    if (amount < minAmount || amount > maxAmount) {
                        // Only one message is shown: below the minimum picks the minimum text, and
                        // anything else reaching here is above the maximum.
                        val errorMessage = if (BigDecimal(state.amountValue) < minAmount) {
                            stringResource(
                                R.string.auto_topup_amount_minimum,
                                minAmount.formatCurrencyDecimal(
                                    format = PrefixFormat.NoSpace,
                                    precision = CurrencyPrecision.IntegerOrTwoDecimals
                                )
                            )
                        } else {
                            stringResource(
                                R.string.auto_topup_amount_maximum,
                                maxAmount.formatCurrencyDecimal(
                                    format = PrefixFormat.NoSpace,
                                    precision = CurrencyPrecision.IntegerOrTwoDecimals
                                )
                            )
                        }
                        Text(
                            text = errorMessage,
                            color = AppPalette.error,
                            textAlign = TextAlign.Center,
                            style = appTypography.captionSmall
                        )
                    }
                }
            }
        }
    }
}
