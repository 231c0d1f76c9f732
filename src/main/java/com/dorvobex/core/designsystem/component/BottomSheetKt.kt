/*
 * Composables that draw a bottom-sheet panel: a surface with rounded top corners holding, from top
 * to bottom, a header, an optional icon, the title, a description, the caller's content, a warning
 * notice, a button group and a footer. BottomSheet reads its ButtonLayout and hands the buttons to
 * HorizontalButtonGroup or VerticalButtonGroup. VerticalButtonGroup can put DividerWithText
 * between its two buttons. Primary buttons are wrapped in AppTheme with their destructive flag.
 * Nothing is remembered between compositions; every element is derived from the parameters each
 * time.
 */
package com.dorvobex.core.designsystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R
import theme.AppTheme
import theme.appColors

/**
 * Each part is drawn only when its input is present. The title is skipped when blank. A non-blank
 * description hides annotatedDescription, so passing both shows only the plain one. With
 * ButtonLayout.HORIZONTAL, both buttons must be non-null or no buttons appear at all.
 */
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    type: HeaderType = HeaderType.None,
    @DrawableRes iconRes: Int? = null,
    title: String,
    description: String? = null,
    notice: String? = null,
    annotatedDescription: AnnotatedString? = null,
    textStyle: TextStyle? = null,
    buttonLayout: ButtonLayout = ButtonLayout.PRIMARY_ONLY,
    primaryButton: DialogButton? = null,
    secondaryButton: DialogButton? = null,
    onHeaderClick: (() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Given two sizes, RoundedCornerShape rounds only the top-start and top-end corners and leaves
    // the bottom corners square, so the sheet sits flush against a bottom edge.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp, 16.dp),
        color = MaterialTheme.appColors.background,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header is placed outside the padded inner column, so it spans the full width
            // without the 20dp side inset.
            DialogHeader(type = type, onClick = onHeaderClick)
            Column(
                modifier =
                    Modifier
                        .padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .wrapContentSize(),
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // An icon switches the text to centred alignment and a larger headline. For
                // example, with iconRes set the title uses TextAlign.Center and headlineLarge;
                // with iconRes null it uses TextAlign.Left and headlineMedium. Left is absolute
                // and does not flip in right-to-left layouts.
                val textAlign = if (iconRes != null) TextAlign.Center else TextAlign.Left
                // This is only the default title style; a non-null textStyle argument takes
                // precedence when the title is drawn.
                val privateTintedTextStyle =
                    if (iconRes == null) {
                        MaterialTheme
                            .typography
                            .headlineMedium
                    } else {
                        MaterialTheme
                            .typography
                            .headlineLarge
                    }
                if (title.isNotBlank()) {
                    Text(
                        text = title,
                        modifier =
                            Modifier.fillMaxWidth(),
                        color =
                            MaterialTheme
                                .appColors
                                .textPrimary,
                        textAlign = textAlign,
                        style = textStyle ?: privateTintedTextStyle,
                    )
                }

                // The annotated branch is reached only when description is null or blank, and it
                // still needs non-blank text. AnnotatedString is a CharSequence, so isNotBlank
                // applies to it.
                if (!description.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = description,
                        modifier =
                            Modifier.fillMaxWidth(),
                        color =
                            MaterialTheme
                                .appColors
                                .textSecondary,
                        textAlign = textAlign,
                        style =
                            MaterialTheme
                                .typography
                                .bodyMedium,
                    )
                } else if (annotatedDescription != null && annotatedDescription.isNotBlank()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = annotatedDescription,
                        modifier =
                            Modifier.fillMaxWidth(),
                        color =
                            MaterialTheme
                                .appColors
                                .textSecondary,
                        textAlign = textAlign,
                        style =
                            MaterialTheme
                                .typography
                                .bodyMedium,
                    )
                }

                // Caller content gets no spacer before or after it, so any gap around it must come
                // from the content itself.
                content?.invoke()

                // A notice is always shown as a warning banner, 12dp below whatever sits above it.
                if (!notice.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    NoticeBanner(
                        type = NoticeType.Warning,
                        message = notice,
                    )
                }

                // The gap above the buttons is added only when there is no custom content. For
                // example, with an icon and no content the gap is 20dp, without an icon it is
                // 28dp, and with content or NO_BUTTONS there is none.
                if (content == null && buttonLayout != ButtonLayout.NO_BUTTONS) {
                    Spacer(modifier = Modifier.height(if (iconRes != null) 20.dp else 28.dp))
                }
                // PRIMARY_ONLY, which is the default, and every other layout except NO_BUTTONS and
                // HORIZONTAL fall through to VerticalButtonGroup, which decides which buttons to
                // show.
                when (buttonLayout) {
                    ButtonLayout.NO_BUTTONS -> {
                        // No buttons
                    }

                    ButtonLayout.HORIZONTAL -> {
                        // When one button is missing, the row is left out entirely rather than
                        // drawn with a single button.
                        if (primaryButton != null && secondaryButton != null) {
                            HorizontalButtonGroup(
                                primaryButton = primaryButton,
                                secondaryButton = secondaryButton,
                            )
                        }
                    }

                    else -> {
                        VerticalButtonGroup(
                            dialogLayout = buttonLayout,
                            primaryButton = primaryButton,
                            secondaryButton = secondaryButton,
                        )
                    }
                }

                // The footer comes last, inside the padded column, after any buttons.
                footer?.invoke()
            }
        }
    }
}

/**
 * Draws a short text between two thin lines tinted textTertiary at 20% alpha. The row is at least
 * 14dp tall and centres its children vertically.
 */
@Composable
fun DividerWithText(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier =
            modifier
                .defaultMinSize(minHeight = 14.dp)
                .wrapContentHeight(
                    align = Alignment.CenterVertically,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers take weight(1f), so they share the width left over by the text equally and
        // the text stays centred.
        HorizontalDivider(
            modifier = modifier.weight(1f),
            thickness = 1.dp,
            color =
                MaterialTheme
                    .appColors
                    .textTertiary
                    .copy(alpha = 0.2f),
        )
        Text(
            text = text,
            modifier =
                modifier
                    .padding(horizontal = 12.dp)
                    .wrapContentHeight(
                        align = Alignment.CenterVertically,
                    ),
            color =
                MaterialTheme
                    .appColors
                    .textTertiary,
            style =
                MaterialTheme
                    .typography
                    .labelMedium,
        )
        HorizontalDivider(
            modifier = modifier.weight(1f),
            thickness = 1.dp,
            color =
                MaterialTheme
                    .appColors
                    .textTertiary
                    .copy(alpha = 0.2f),
        )
    }
}

/**
 * Draws two buttons side by side, each weighted 1f, so they split the width equally around a 12dp
 * gap. The outlined secondary button sits on the left and the filled primary on the right. Test
 * tags "button_negative" and "button_positive" identify them. This group forwards neither
 * isLoading nor type.
 */
@Composable
fun HorizontalButtonGroup(
    modifier: Modifier = Modifier,
    primaryButton: DialogButton,
    secondaryButton: DialogButton,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SetelButton(
            onClick = { secondaryButton.onClick() },
            modifier = Modifier.weight(1f),
            type = ButtonType.Outlined,
            testTag = "button_negative",
            enabled = secondaryButton.isEnabled,
            text = secondaryButton.text,
        )
        // In a Row, the 12dp width is what creates the horizontal gap between the two buttons.
        Spacer(modifier = Modifier.height(12.dp).width(12.dp))
        // Only the primary button is wrapped in AppTheme, so isDestructive changes the theme for
        // that button alone and not for the outlined secondary.
        AppTheme(destructiveEvent = primaryButton.isDestructive, applyNativeStatusBarTheme = true) {
            SetelButton(
                onClick = { primaryButton.onClick() },
                modifier = Modifier.weight(1f),
                type = ButtonType.Default,
                testTag = "button_positive",
                enabled = primaryButton.isEnabled,
                text = primaryButton.text,
            )
        }
    }
}

/**
 * Draws a full-width primary button with the secondary button below it. The primary appears for
 * any layout when it is non-null. The secondary is drawn only for TEXT, OUTLINED and
 * OUTLINED_WITH_DIVIDER, so under PRIMARY_ONLY a supplied secondary button is dropped.
 */
@Composable
fun VerticalButtonGroup(
    modifier: Modifier = Modifier,
    dialogLayout: ButtonLayout,
    primaryButton: DialogButton? = null,
    secondaryButton: DialogButton? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        primaryButton?.let { button ->
            AppTheme(destructiveEvent = button.isDestructive, applyNativeStatusBarTheme = true) {
                SetelButton(
                    onClick = { button.onClick() },
                    modifier = Modifier.fillMaxWidth(),
                    type = button.type ?: ButtonType.Default,
                    testTag = "button_positive",
                    enabled = button.isEnabled,
                    text = button.text,
                    loading = button.isLoading,
                )
            }
        }

        secondaryButton?.let { button ->
            when (dialogLayout) {
                ButtonLayout.TEXT -> {
                    // This gap is added whenever the secondary button is drawn, even when the
                    // primary is null, in which case the group starts with 12dp of empty space.
                    Spacer(modifier = Modifier.height(12.dp).width(12.dp))
                    // In TEXT layout the destructive flag goes to the button itself rather than
                    // through AppTheme.
                    SetelButton(
                        onClick = { button.onClick() },
                        modifier = Modifier.fillMaxWidth(),
                        type = ButtonType.Text,
                        testTag = "button_negative",
                        enabled = button.isEnabled,
                        text = button.text,
                        destructive = button.isDestructive,
                    )
                }

                // Both outlined layouts draw the same outlined button. The divider variant adds an
                // upper-cased R.string.or label and a second 12dp gap before it.
                ButtonLayout.OUTLINED,
                ButtonLayout.OUTLINED_WITH_DIVIDER,
                -> {
                    Spacer(modifier = Modifier.height(12.dp).width(12.dp))
                    if (dialogLayout == ButtonLayout.OUTLINED_WITH_DIVIDER) {
                        DividerWithText(
                            text = stringResource(R.string.or).uppercase(),
                        )
                        Spacer(modifier = Modifier.height(12.dp).width(12.dp))
                    }
                    SetelButton(
                        onClick = { button.onClick() },
                        modifier = Modifier.fillMaxWidth(),
                        type = ButtonType.Outlined,
                        testTag = "button_negative",
                        enabled = button.isEnabled,
                        text = button.text,
                    )
                }

                else -> {}
            }
        }
    }
}
