package app.textinput

import androidx.compose.foundation.text.input.internal.B0_2
import androidx.compose.foundation.text.input.internal.PartialGapBuffer
import androidx.compose.foundation.text.input.internal.f_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import Z.c_2

/**
 * A class that wraps the underlying text buffer and records the edit operations made on it.
 *
 * @param initialValue The source value to initialize [TextFieldBuffer].
 * @param initialChanges The [f_2] that maps to the source value.
 * @param originalValue The [TextFieldCharSequence] the buffer started from; defaults to [initialValue].
 * @param offsetMappingCalculator Receives every edit operation applied to this buffer, if given.
 */
class TextFieldBuffer
internal constructor(
    initialValue: TextFieldCharSequence,
    initialChanges: f_2? = null,
    private val originalValue: TextFieldCharSequence = initialValue,
    private val offsetMappingCalculator: B0_2? = null,
) : Appendable {

    /**
     * The underlying [PartialGapBuffer] holding the current text.
     */
    private val buffer =
        PartialGapBuffer(initialValue)

    /**
     * The recorded changes: a copy of the initial changes if any were given, otherwise created on
     * first use.
     */
    private var changes: f_2? = initialChanges?.let { f_2(it) }

    /**
     * The packed selection range in the current state of the buffer.
     */
    var selection: Long = initialValue.selection
        // Only applyEdit assigns it, so the selection moves only through recorded edits.
        private set

    /**
     * The composition region in the current state of the buffer.
     */
    private var composition: TextRange? = initialValue.composition

    /**
     * The [AnnotatedString.b_2]s applied to the current state of the buffer.
     */
    private var annotations: c_2<AnnotatedString.b_2<AnnotatedString.a_2>>? =
        initialValue.composingAnnotations?.takeIf { it.isNotEmpty() }?.let { list ->
            c_2(Array<AnnotatedString.b_2<AnnotatedString.a_2>?>(list.size) { list[it] }, list.size)
        }

    // Keeps the change list, the optional calculator and the selection in step for one
    // replacement. Callers pass offsets into the text as it was before the edit.
    private fun applyEdit(replaceStart: Int, replaceEnd: Int, newLength: Int) {
        getChanges().c(replaceStart, replaceEnd, newLength)
        // The calculator receives the same range and length as the change list.
        offsetMappingCalculator?.e(replaceStart, replaceEnd, newLength)
        selection = SelectionAdjuster.adjust(selection, replaceStart, replaceEnd, newLength)
    }

    /** Returns the recorded changes, creating them on first use. */
    fun getChanges(): f_2 {
        // Created on first use; later calls return the same instance.
        return changes ?: f_2().also { changes = it }
    }

    /**
     * Appends the character sequence to this [TextFieldBuffer].
     *
     * @see StringBuilder.append
     */
    override fun append(csq: CharSequence?): Appendable {
        // A null sequence is ignored, so no edit is recorded. StringBuilder would append the text
        // null instead.
        if (csq != null) {
            // Must run before the write, because length is read here and after the append it would
            // include the new text.
            applyEdit(length, length, csq.length)
            buffer.d(buffer.length(), buffer.length(), csq)
        }
        return this
    }

    /** The recorded changes, seen as a [LengthProvider]. */
    val changesView: LengthProvider
        get() = getChanges()

    // A fun interface, so a lambda can supply the length.
    fun interface LengthProvider {
        fun length(): Int
    }

    /** Returns the length of this [TextFieldBuffer]. */
    val length: Int
        get() = buffer.length()

    /**
     * Returns a copy of the current contents of this [TextFieldBuffer] as a new [TextFieldCharSequence],
     * using [selection], [composition] and [composingAnnotations] for selection, composition and
     * annotations, respectively.
     */
    fun snapshot(
        selection: Long = this.selection,
        composition: TextRange? = this.composition,
        composingAnnotations: List<AnnotatedString.b_2<AnnotatedString.a_2>>? = annotations?.g()?.takeIf { it.isNotEmpty() },
    ): TextFieldCharSequence {
        // The snapshot holds a String copy, so later edits to this buffer don't change it.
        return TextFieldCharSequence(
            buffer.toString(),
            selection = selection,
            composition = composition,
            composingAnnotations = composingAnnotations,
        )
    }

    /** Return a copy of this buffer as String. */
    override fun toString(): String = buffer.toString()

    override fun append(csq: CharSequence?, start: Int, end: Int): Appendable {
        if (csq != null) {
            // The recorded length is end - start, the size of the appended slice, not csq.length.
            applyEdit(length, length, end - start)
            buffer.d(
                buffer.length(),
                buffer.length(),
                csq.subSequence(start, end),
            )
        }

        return this
    }

    override fun append(c: Char): Appendable {
        // A single char always records an insertion of length 1 at the end.
        applyEdit(length, length, 1)
        buffer.d(buffer.length(), buffer.length(), c.toString())
        return this
    }
}
