/*
 * Two Compose text inputs share one layout: an uppercase label, a single-line BasicTextField row,
 * a divider line and an optional message underneath. Both read their error state from whether
 * TextFieldComponents.errorText is non-empty. When it is, the message shows the error text instead
 * of the help text, and the message and line turn red. BaseTextField is editable and tracks its
 * own focus, which recolours and thickens the line, shows the keyboard and hides the placeholder.
 * DropdownTextField keeps its field disabled and read-only and sends taps on the whole row to
 * onClick. Neither keeps the text itself: it comes from value and every edit goes back through
 * onValueChange.
 */
package com.dorvobex.core.designsystem.component

import com.alsaria.zap.R

import app.theme.Palette
import app.theme.body16Medium
import app.theme.labelTiny
import app.theme.note
import theme.appColors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun BaseTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textFieldComponents: TextFieldComponents,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    showClearButton: Boolean = false,
    shouldHighlightInErrorWithData: Boolean = false,
) {
    // Remembered across recompositions and written only by onFocusChanged below; the line colour,
    // line thickness and placeholder visibility all read it.
    var isFocused by remember { mutableStateOf(false) }
    // Remembered so the same requester instance stays attached to the field modifier across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, so the show call further
    // down uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Example: errorText "Required" gives isError true, so the message is "Required" in red.
    // errorText "" with helpText "Optional" gives the message "Optional" in steel.
    val isError = textFieldComponents.errorText.isNotEmpty()
    val helperText = if (isError) textFieldComponents.errorText else textFieldComponents.helpText
    val messageTextColor = if (isError) Palette.red else Palette.steel

    // Branch order matters: error is checked before focus, so a focused field with an error keeps
    // a red line rather than blue.
    val lineColor = when {
        isError -> Palette.red
        isFocused -> Palette.blue500
        else -> Palette.frost
    }

    // The label turns red only when both conditions hold; an error alone leaves the label in the
    // outline colour.
    val labelColor = when {
        isError && shouldHighlightInErrorWithData -> Palette.red
        else -> MaterialTheme.appColors.outline
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Label
        Text(
            text = textFieldComponents.label.uppercase(),
            color = labelColor,
            style = MaterialTheme.typography.labelTiny(),
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 8.dp,
            ),
        )

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the field all the row width left over, and the height is fixed
                // at 44dp whatever the text style.
                BasicTextField(
                    value = value,
                    keyboardOptions = keyboardOptions,
                    visualTransformation = visualTransformation,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // The flag is updated on every focus change, gained or lost, so the
                            // local state follows the real focus.
                            isFocused = it.isFocused
                            if (isFocused) {
                                // Bring up the keyboard once the field gains focus
                                keyboardController?.show()
                            }
                        },
                    enabled = enabled,
                    singleLine = true,
                    textStyle = MaterialTheme.typography.body16Medium().copy(color = MaterialTheme.appColors.onSurface),
                    cursorBrush = SolidColor(Palette.blue500),
                    decorationBox = { innerTextField ->
                        Box(
                            contentAlignment = Alignment.CenterStart,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(vertical = 12.dp),
                        ) {
                            // The placeholder needs empty text and no focus, so it disappears as
                            // soon as the field is focused, before anything is typed.
                            if (value.text.isEmpty() && !isFocused) {
                                Text(
                                    text = textFieldComponents.placeholder,
                                    color = MaterialTheme.appColors.onSurface,
                                    style = MaterialTheme.typography.body16Medium(),
                                )
                            }
                            // Hint
                            if (value.text.isEmpty() && textFieldComponents.hint.isNotEmpty()) {
                                // Unlike the placeholder, this ignores focus. When the field is
                                // empty and unfocused, both texts are drawn at the same
                                // CenterStart spot of this Box.
                                Text(
                                    text = textFieldComponents.hint,
                                    color = MaterialTheme.appColors.textSecondary,
                                    style = MaterialTheme.typography.titleLarge,
                                )
                            }
                            // X Cross icon
                            if (showClearButton && value.text.isNotEmpty()) {
                                // Shown only when showClearButton is set and there is text. It is
                                // aligned to the end of the decoration Box rather than placed in
                                // the Row.
                                Icon(
                                    painter = painterResource(R.drawable.ic_x_close),
                                    contentDescription = "ClearText",
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .align(Alignment.CenterEnd)
                                        .clickable {
                                            // The clear goes through the caller's onValueChange
                                            // rather than local state, so the field only empties
                                            // once the caller stores the new value.
                                            onValueChange(
                                                value.copy(
                                                    text = "",
                                                ),
                                            )
                                        },
                                    tint = MaterialTheme.appColors.iconTint,
                                )
                            }
                            // The inner text field draws the actual text and cursor. It is called
                            // last, so it is placed after the placeholder, hint and icon in the
                            // Box.
                            innerTextField()
                        }
                    },
                )
            }
        }
        // This leaves a fixed 1dp gap between the field row and the divider.
        Spacer(Modifier.height(1.dp))

        // Example: when the field is focused or in error, the line is 2dp thick; when it is idle
        // and valid, the line is 1dp.
        HorizontalDivider(
            thickness = if (isFocused or isError) 2.dp else 1.dp,
            color = lineColor,
        )
        // When both errorText and helpText are empty, no message row is added and the column ends
        // at the divider.
        if (helperText.isNotEmpty()) {
            Text(
                text = helperText,
                color = messageTextColor,
                style = MaterialTheme.typography.note(),
                modifier = Modifier.padding(0.dp, 4.dp, 0.dp, 0.dp),
            )
        }
    }
}

/**
 * This is a dropdown-style selector that shows the caller's value read-only and reports taps
 * through onClick. The caller must open its own picker and push the chosen text back through
 * value.
 */
@Composable
fun DropdownTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textFieldComponents: TextFieldComponents,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The error and message rules are the same as in BaseTextField: a non-empty errorText replaces
    // helpText and turns the message red.
    val isError = textFieldComponents.errorText.isNotEmpty()
    val helperText = if (isError) textFieldComponents.errorText else textFieldComponents.helpText
    val messageTextColor = if (isError) Palette.red else Palette.steel

    // There is no focus branch, because the disabled field below never takes focus; the line is
    // only red or frost.
    val lineColor = when {
        isError -> Palette.red
        else -> Palette.frost
    }

    // Unlike BaseTextField, the label never turns red, even when there is an error.
    val labelColor = MaterialTheme.appColors.outline

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Label
        Text(
            text = textFieldComponents.label.uppercase(),
            color = labelColor,
            style = MaterialTheme.typography.labelTiny(),
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 8.dp,
            ),
        )
        // The clickable uses a remembered interaction source and a null indication, so taps show
        // no ripple. When enabled is false, taps are ignored and onClick is not called.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    remember { MutableInteractionSource() },
                    null,
                    enabled = enabled,
                    onClick = onClick,
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field itself stays disabled so taps reach the surrounding Box
                BasicTextField(
                    value = value,
                    keyboardOptions = KeyboardOptions.Default,
                    keyboardActions = KeyboardActions.Default,
                    onValueChange = onValueChange,
                    enabled = false,
                    readOnly = true,
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    textStyle = MaterialTheme.typography.body16Medium().copy(color = MaterialTheme.appColors.onSurface),
                    cursorBrush = SolidColor(Palette.blue500),
                    decorationBox = { innerTextField ->
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier
                                .padding(vertical = 12.dp),
                        ) {
                            // With no focus tracking, the placeholder shows whenever the text is
                            // empty.
                            if (value.text.isEmpty()) {
                                Text(
                                    text = textFieldComponents.placeholder,
                                    color = MaterialTheme.appColors.onSurface,
                                    style = MaterialTheme.typography.body16Medium(),
                                )
                            }
                            // The inner text field is drawn after the placeholder, in the same
                            // Box, aligned to TopStart.
                            innerTextField()
                        }
                    },
                )
                // The field's weight(1f) takes the free width, which pushes this chevron to the
                // end of the row with an 8dp start gap.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = "Dropdown",
                    tint = MaterialTheme.appColors.onSurface,
                    modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                )
            }
        }

        Spacer(Modifier.height(1.dp))

        // Without a focus state, the line is 2dp only when there is an error and 1dp otherwise.
        HorizontalDivider(
            thickness = if (isError) 2.dp else 1.dp,
            color = lineColor,
        )
        // When both errorText and helpText are empty, no message row is shown under the divider.
        if (helperText.isNotEmpty()) {
            Text(
                text = helperText,
                color = messageTextColor,
                style = MaterialTheme.typography.note(),
                modifier = Modifier.padding(0.dp, 4.dp, 0.dp, 0.dp),
            )
        }
    }
}
