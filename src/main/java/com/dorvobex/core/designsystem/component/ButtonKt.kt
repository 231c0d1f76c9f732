/*
 * Renders the app's design-system buttons in Jetpack Compose. SetelButton picks a layout from
 * ButtonType: a Material Button, a bordered Surface built by CustomOutlinedButton and
 * CustomButton, a TextButton, or a full-width bar pinned to the bottom inset. Every variant fills
 * itself with DialogButtonContent, which shows a spinner or icon before uppercased text. The
 * loading flag drives two things together: the content shows a spinner and the click action is
 * skipped. It also selects which interaction source the button is given. SetelTextButton and
 * SetelOutlinedButton are thin entry points that require text and fix the type.
 */
package com.dorvobex.core.designsystem.component

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.support.AlwaysAcceptingInteractionSource
import app.theme.Palette
import app.theme.body16Medium
import app.theme.setelColorScheme

/**
 * Text-style entry point that requires a label and always takes the non-destructive colour, since
 * destructive is left at its default.
 */
@Composable
fun SetelTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "button",
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    @DrawableRes iconRes: Int? = null,
    loading: Boolean = false,
) {
    // Arguments are passed by position, so they must follow SetelButton's parameter order; testTag
    // and text are both strings, so swapping them would still compile but misroute the values.
    SetelButton(
        onClick,
        modifier,
        ButtonType.Text,
        testTag,
        enabled,
        shape,
        iconRes,
        text,
        loading,
    )
}

/**
 * Draws a clickable Surface in place of Material's Button, so it gets no tonal or shadow elevation
 * and takes colours straight from the ButtonColors slots it resolves.
 */
@Composable
private fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
) {
    // Surface has no enabled flag of its own, so the enabled or disabled colour slot is chosen
    // here before drawing.
    val containerColor = colors.containerColor(enabled)
    val contentColor = colors.contentColor(enabled)

    // The clickable carries the enabled flag, so a disabled button shows the disabled colours and
    // ignores taps; the semantics role keeps it announced as a button.
    Surface(
        modifier = modifier
            .semantics { role = Role.Button }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick,
            ),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border,
    ) {
        // Exposing the resolved content colour lets DialogButtonContent tint its icon and spinner
        // to match the enabled or disabled text colour.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // Sets labelLarge as the default text style for content that does not pass its own
            // style.
            ProvideTextStyle(value = MaterialTheme.typography.labelLarge) {
                Row(
                    modifier = Modifier.padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content,
                )
            }
        }
    }
}

/**
 * Returns containerColor when enabled and disabledContainerColor otherwise.
 */
private fun ButtonColors.containerColor(enabled: Boolean): Color {
    return if (enabled) this.containerColor else this.disabledContainerColor
}

/**
 * Returns contentColor when enabled and disabledContentColor otherwise.
 */
private fun ButtonColors.contentColor(enabled: Boolean): Color {
    return if (enabled) this.contentColor else this.disabledContentColor
}

/**
 * Only swaps in outlined defaults, outlinedShape and outlinedButtonBorder, then forwards every
 * argument unchanged to CustomButton.
 */
@Composable
private fun CustomOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    CustomButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        contentPadding = contentPadding,
        content = content,
        interactionSource = interactionSource,
        colors = colors,
    )
}

/**
 * Builds the inside of every button: a leading spinner or icon, an optional gap, then the label.
 * The small flag shrinks every measure and bold switches the text style.
 */
@Composable
internal fun DialogButtonContent(
    @DrawableRes iconRes: Int? = null,
    text: String? = null,
    loading: Boolean = false,
    small: Boolean = false,
    bold: Boolean = false,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the icon and the text get this minimum height, so a normal button's content row is
        // at least 32dp tall and a small one at least 20dp.
        val minHeight = if (small) 20.dp else 32.dp
        // While loading, the spinner replaces the icon in a box the same size as the icon would
        // take (24dp, or 16dp when small), so the label does not shift sideways when loading
        // toggles.
        if (loading) {
            Box(
                modifier = Modifier.size(if (small) 16.dp else 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(if (small) 14.dp else 18.dp),
                    color = LocalContentColor.current,
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // With no icon and no loading, nothing is drawn before the text. The icon is tinted
            // with the current content colour, so a disabled button greys it out.
            iconRes?.let {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .defaultMinSize(minHeight = minHeight)
                        .wrapContentWidth()
                        .size(if (small) 16.dp else 24.dp),
                    colorFilter = ColorFilter.tint(LocalContentColor.current),
                )
            }
        }

        // The gap appears only when there is both a leading element and text. For example, an icon
        // with text in a small button gets 4dp; a spinner with no text gets no gap.
        if ((loading || iconRes != null) && text != null) {
            Spacer(modifier = Modifier.width(if (small) 4.dp else 8.dp))
        }

        // The label is uppercased and wraps to at most two lines before ellipsizing. Small or bold
        // content uses labelMedium, otherwise body16Medium.
        if (text != null) {
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .defaultMinSize(minHeight = minHeight)
                    .wrapContentHeight(Alignment.CenterVertically),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (small || bold) MaterialTheme.typography.labelMedium else MaterialTheme.typography.body16Medium(),
            )
        }
    }
}

/**
 * Shared implementation behind every button variant. Loading does not disable the button: each
 * branch keeps the caller's enabled flag and simply skips onClick while loading.
 */
@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("ModifierParameter")
@Composable
fun SetelButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Default,
    testTag: String = "button",
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    @DrawableRes iconRes: Int? = null,
    text: String? = null,
    loading: Boolean = false,
    destructive: Boolean = false,
) {
    // Read during composition because click lambdas cannot read composition locals when they run.
    val hapticFeedback = LocalHapticFeedback.current
    val isMini = type is ButtonType.Mini

    // Only Mini gets a 32 by 32 dp floor; other types keep whatever size their content and
    // Material defaults give.
    val buttonSize = if (isMini) {
        Modifier.defaultMinSize(32.dp, 32.dp)
    } else {
        Modifier
    }

    // The test tag is attached to the button itself, so in the StickyBottom layout tests find the
    // inner button rather than the surrounding bar.
    val finalModifier = modifier
        .testTag(testTag)
        .then(buttonSize)

    // A new source is created whenever the loading state flips
    val interactionSource: MutableInteractionSource = remember(loading) {
        // Loading uses AlwaysAcceptingInteractionSource, otherwise a plain
        // MutableInteractionSource. The key makes the remembered source change whenever loading
        // changes.
        if (loading) {
            AlwaysAcceptingInteractionSource()
        } else {
            MutableInteractionSource()
        }
    }

    // Mini uses 12dp horizontal and 6dp vertical padding; every other type uses 8dp on all sides.
    val buttonContentPadding = if (isMini) {
        PaddingValues(horizontal = 12.dp, vertical = 6.dp)
    } else {
        PaddingValues(8.dp)
    }

    // Outlined and Mini share one branch, and the destructive flag is read only in the Text
    // branch.
    when (type) {
        ButtonType.Default -> {
            // While loading the action is null and the tap does nothing, with no haptic. Otherwise
            // a LongPress haptic fires before onClick runs.
            val onClickAction: () -> Unit = {
                val action = if (loading) null else onClick
                if (action != null) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    action()
                }
            }

            val finalOnClick = onClickAction

            // Only the content colour and disabled colours are overridden, so the container keeps
            // the Material default, and elevation is removed.
            Button(
                onClick = finalOnClick,
                modifier = finalModifier,
                enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    disabledContainerColor = MaterialTheme.setelColorScheme.disabledBackgroundColor,
                    disabledContentColor = MaterialTheme.setelColorScheme.disabledButtonTextColor,
                ),
                elevation = null,
                contentPadding = buttonContentPadding,
                interactionSource = interactionSource,
            ) {
                DialogButtonContent(
                    iconRes = iconRes,
                    text = text,
                    loading = loading,
                )
            }
        }

        // Mini is drawn the same way as Outlined but with small content. In this branch a tap
        // while loading becomes an empty lambda, and no haptic is played.
        ButtonType.Outlined, ButtonType.Mini -> {
            CustomOutlinedButton(
                onClick = (if (loading) null else onClick) ?: {},
                modifier = finalModifier,
                enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.outlinedButtonColors().copy(
                    disabledContentColor = Palette.grey400,
                ),
                border = if (enabled) {
                    BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
                } else {
                    BorderStroke(1.dp, Palette.grey400)
                },
                contentPadding = buttonContentPadding,
                interactionSource = interactionSource,
            ) {
                DialogButtonContent(
                    iconRes = iconRes,
                    text = text,
                    loading = loading,
                    small = isMini,
                )
            }
        }

        // Text buttons always use bold content, which picks labelMedium. No haptic is played, and
        // taps while loading fall through to an empty lambda.
        ButtonType.Text -> {
            TextButton(
                onClick = (if (loading) null else onClick) ?: {},
                modifier = finalModifier,
                enabled = enabled,
                shape = shape,
                colors = run {
                    // Starts from Material's text-button defaults and replaces only the enabled
                    // and disabled content colours.
                    val textButtonColors = ButtonDefaults.textButtonColors()
                    // A destructive button uses red text; otherwise it uses the theme's
                    // text-button colour.
                    val contentColor = when (destructive) {
                        true -> Palette.red
                        false -> MaterialTheme.setelColorScheme.textButtonColor
                    }

                    textButtonColors.copy(
                        contentColor = contentColor,
                        disabledContentColor = Palette.grey400,
                    )
                },
                elevation = null,
                contentPadding = buttonContentPadding,
                interactionSource = interactionSource,
            ) {
                DialogButtonContent(
                    iconRes = iconRes,
                    text = text,
                    loading = loading,
                    bold = true,
                )
            }
        }

        // Wraps the button in a full-width bar with a 6dp shadow and the secondary background. The
        // caller's modifier goes on the inner button, not on this bar.
        ButtonType.StickyBottom -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(6.dp, RoundedCornerShape(0.dp))
                    .background(MaterialTheme.setelColorScheme.backgroundSecondary)
                    .then(
                        when (WindowInsets.isImeVisible) {
                            // Only one bottom inset is applied: while the keyboard is showing the
                            // bar is padded above it, otherwise it is padded above the navigation
                            // bar.
                            true -> Modifier.imePadding()
                            false -> Modifier.windowInsetsPadding(WindowInsets.navigationBars)
                        }
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // Same click handling as Default, with the haptic fired first, but the button
                // fills the bar's width inside 16dp by 12dp padding.
                Button(
                    onClick = {
                        val action = if (loading) null else onClick
                        if (action != null) {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            action()
                        }
                    },
                    modifier = finalModifier.fillMaxWidth(),
                    enabled = enabled,
                    shape = shape,
                    colors = ButtonDefaults.buttonColors(
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        disabledContainerColor = MaterialTheme.setelColorScheme.disabledBackgroundColor,
                        disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                    elevation = null,
                    contentPadding = buttonContentPadding,
                    interactionSource = interactionSource,
                ) {
                    DialogButtonContent(
                        iconRes = iconRes,
                        text = text,
                        loading = loading,
                    )
                }
            }
        }
    }
}

/**
 * Outlined entry point that requires a label and forwards everything by name to SetelButton with
 * ButtonType.Outlined, leaving destructive at its default.
 */
@Suppress("SameParameterValue")
@Composable
fun SetelOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "button",
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    @DrawableRes iconRes: Int? = null,
    loading: Boolean = false,
) {
    SetelButton(
        onClick = onClick,
        modifier = modifier,
        type = ButtonType.Outlined,
        testTag = testTag,
        enabled = enabled,
        shape = shape,
        iconRes = iconRes,
        text = text,
        loading = loading,
    )
}
