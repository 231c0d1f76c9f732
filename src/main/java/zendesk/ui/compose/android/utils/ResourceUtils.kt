/*
 * Reads a float resource through the current Context inside a composable.
 */
package zendesk.ui.compose.android.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat

/**
 * Marked read-only because it only reads LocalContext and writes nothing to the composition.
 */
@Composable
@ReadOnlyComposable
public fun floatResources(id: Int): Float =
    ResourcesCompat.getFloat(LocalContext.current.resources, id)
