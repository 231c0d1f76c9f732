/*
 * Renders one string as a Material3 Text whose colour and note style both come from the app theme,
 * so callers pass only text and an optional modifier.
 */
package com.alsaria.zap.receipt

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.note
import theme.appColors

/**
 * A receipt field: note-sized text in the theme's blue.
 */
@Composable
fun NoteTextBlue(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.blue,
        style = MaterialTheme.typography.note(),
    )
}
