/*
 * Renders a Material checkbox beside a text label in a full-width row, where tapping anywhere on
 * the row toggles the value when a callback is given. The row and the Checkbox share one
 * interaction source, and the disabled state greys the label and blocks both tap targets.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Use the "text" parameter with "maxLines" to
 * customize the text containing long text, for example:
 * SetelCheckbox(
 * text = "$longText",
 * maxLines = 2,
 * )
 */
@Composable
fun SetelCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = Int.MAX_VALUE,
) {
    // With a null callback the row gets no click handling, so the whole control is display-only.
    // Each tap reports the inverse of the current checked value, so the caller must update checked
    // for the UI to change.
    val toggleableModifier =
        if (onCheckedChange != null) {
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onClick = { onCheckedChange(!checked) },
            )
        } else {
            Modifier
        }

    // The caller's modifier is applied before the click handling, and fillMaxWidth is always
    // appended, so the row stretches whatever the caller passes.
    Row(
        modifier = modifier.then(toggleableModifier).fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = if (enabled) onCheckedChange else null,
            modifier = Modifier.minimumInteractiveComponentSize(),
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource,
        )

        val contentColor = MaterialTheme.colorScheme.onSurface
        val textColor =
            if (enabled) {
                contentColor
            } else {
                // Disabled labels use the on-surface color at 38 percent alpha.
                contentColor.copy(alpha = 0.38f)
            }

        // The 16dp end padding keeps text off the edge, and text beyond maxLines is cut with an
        // ellipsis.
        Text(
            text = text,
            modifier = Modifier.minimumInteractiveComponentSize().padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}
