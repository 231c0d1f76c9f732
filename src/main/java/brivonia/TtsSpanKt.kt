/*
 * Turns Compose TTS annotations into Android TtsSpans; verbatim annotations become a verbatim span
 * built from the annotation's text.
 */
package brivonia

import android.text.style.TtsSpan

import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

internal fun TtsAnnotation.toTtsSpan(): TtsSpan {
    return when (this) {
        is VerbatimTtsAnnotation -> {
            toVerbatimTtsSpan()
        }
    }
}

internal fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan {
    return TtsSpan.VerbatimBuilder(verbatim).build()
}
