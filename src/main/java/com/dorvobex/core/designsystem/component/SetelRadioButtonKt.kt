/*
 * Draws one labelled radio-button row in Compose, with the radio either before the label or after
 * a trailing block of content. Selection state is not held here: the caller passes checked and
 * gets clicks through onClick, so the radio only changes when the caller supplies a new checked
 * value. The row's click area and the radio button share one interaction source, and the chosen
 * edge decides which of the optional extras are drawn.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.Palette
import app.theme.button

/**
 * Passing null for onClick leaves both the row and the radio button without a click handler, so
 * the control only shows state. leadingIcon, status and updateButton are read only in the END
 * layout; the START layout ignores them.
 */
@Composable
fun SetelRadioButton(
    text: String,
    checked: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = Int.MAX_VALUE,
    edge: Edge = Edge.START,
    leadingIcon: Int? = null,
    status: ShowStatus? = null,
    updateButton: ShowUpdateButton? = null,
) {
    // The whole row toggles the selection when a click handler is given
    val clickModifier = if (onClick != null) {
        // Indication is null, so the row draws no ripple of its own. Its presses go into the same
        // interactionSource the radio button takes, which lets the radio's own indication react to
        // a press anywhere on the row.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.RadioButton,
            onClick = { onClick() },
        )
    } else {
        Modifier
    }
    // The caller's modifier comes first, then the click area, then fillMaxWidth, so the clickable
    // region spans the full row width.
    Row(
        modifier = modifier.then(clickModifier).fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // Labels below reuse this color at 0.38 alpha when disabled.
        val contentColor = MaterialTheme.colorScheme.onSurface
        when (edge) {
            Edge.START -> {
                // When disabled, onClick is replaced by null as well as passing enabled = false,
                // so the radio itself never calls back.
                RadioButton(
                    selected = checked,
                    onClick = if (enabled) onClick else null,
                    modifier = Modifier.minimumInteractiveComponentSize(),
                    enabled = enabled,
                    colors = colors,
                    interactionSource = interactionSource,
                )
                // maxLines defaults to Int.MAX_VALUE, so the label wraps without limit unless the
                // caller sets a cap. Text past the cap ends in an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier.minimumInteractiveComponentSize().padding(end = 16.dp),
                    color = if (!enabled) contentColor.copy(alpha = 0.38f) else contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                )
            }
            Edge.END -> {
                if (leadingIcon != null) {
                    // Color.Unspecified as the tint draws the drawable in its own colors. When
                    // disabled, the icon dims to 0.4 alpha rather than the 0.38 used for text.
                    Icon(
                        painter = painterResource(id = leadingIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 16.dp)
                            .alpha(if (enabled) 1.0f else 0.4f),
                        tint = Color.Unspecified,
                    )
                }
                // weight(1f) gives the column all width left over by the icon, update button and
                // radio, which pushes those trailing controls to the row's end.
                Column(
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .padding(start = 8.dp)
                        .weight(1.0f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(
                        text = text,
                        color = if (!enabled) contentColor.copy(alpha = 0.38f) else contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                    )
                    // The status line is capped at one line in the smaller body style, colored by
                    // the status itself.
                    if (status != null) {
                        Text(
                            text = status.text,
                            color = status.color,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // The update button's click calls updateButton.onClick and is not gated by
                // enabled, so it stays active on a disabled row.
                if (updateButton != null) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .border(1.dp, Palette.blue500, RoundedCornerShape(6.dp))
                            .align(Alignment.CenterVertically)
                            .clickable(onClick = { updateButton.onClick() }),
                    ) {
                        // The label is upper-cased on every composition, so callers pass it in any
                        // case.
                        Text(
                            text = updateButton.text.uppercase(),
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = Palette.blue500,
                            style = MaterialTheme.typography.button(),
                        )
                    }
                }
                // In the END layout the radio comes last and is centered vertically, while the
                // label column stays top-aligned with the row.
                RadioButton(
                    selected = checked,
                    onClick = if (enabled) onClick else null,
                    modifier = Modifier.minimumInteractiveComponentSize().align(Alignment.CenterVertically),
                    enabled = enabled,
                    colors = colors,
                    interactionSource = interactionSource,
                )
            }
        }
    }
}
