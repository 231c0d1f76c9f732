package app.textinput

import androidx.compose.foundation.text.input.TextHighlightType
import androidx.compose.foundation.text.input.internal.G0_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Q_2
import androidx.compose.ui.text.TextRange

/**
 * Creates a TextFieldCharSequence with given text, selection and composition.
 *
 * @param text The text to be displayed in the text field.
 * @param selection The selection range of the input text.
 * @param composition The composition range of the input text.
 * @param highlight The highlight applied to the input text.
 * @param composingAnnotations The list of [AnnotatedString.b_2]s applied to the text.
 */
class TextFieldCharSequence
constructor(
    text: CharSequence = "",
    selection: Long = TextRange.Zero.packedValue,
    composition: TextRange? = null,
    highlight: Pair<TextHighlightType, TextRange>? = null,
    val composingAnnotations: List<AnnotatedString.b_2<AnnotatedString.a_2>>? = null,
) : CharSequence {
    // Unwrapping keeps only one layer, so equals and contentEquals always work on raw text.
    private val text: CharSequence =
        // A nested TextFieldCharSequence is unwrapped to its underlying text.
        if (text is TextFieldCharSequence) text.text else text

    val selection: Long
    val composition: TextRange?
    private val highlight: Pair<TextHighlightType, TextRange>?

    init {
        // Uses the constructor parameter; a wrapped sequence has the same length as its text.
        val textLength = text.length
        this.selection = Q_2.c(selection, 0, textLength)

        this.composition = composition?.let { TextRange(Q_2.c(it.packedValue, 0, textLength)) }

        this.highlight = highlight?.let { Pair(it.first, TextRange(Q_2.c(it.second.packedValue, 0, textLength))) }
    }

    // Compares characters only, ignoring selection, composition, highlight and annotations.
    fun contentEquals(other: CharSequence): Boolean = text.contentEquals(other)

    /**
     * Returns the character at [index] index of this [TextFieldCharSequence].
     *
     * @param index Character position. 0-indexed.
     * @throws IndexOutOfBoundsException if [index] is negative or greater than or equal to [length].
     */
    fun getChar(index: Int): Char {
        return text[index]
    }

    override val length: Int
        get() = text.length

    // Throws IndexOutOfBoundsException under the same conditions as getChar.
    override fun get(index: Int): Char = getChar(index)

    fun getChars(destination: CharArray, destinationOffset: Int, sourceStartIndex: Int, sourceEndIndex: Int) {
        G0_2.a(text, destination, destinationOffset, sourceStartIndex, sourceEndIndex)
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        // Returns a slice of the raw text, so selection and composition are not carried over.
        return text.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return text.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A plain String with the same characters is never equal, because the classes differ.
        if (other == null || this::class != other::class) return false

        other as TextFieldCharSequence

        if (selection != other.selection) return false
        if (composition != other.composition) return false
        if (highlight != other.highlight) return false
        if (composingAnnotations != other.composingAnnotations) return false
        // Text is compared last, after the field checks.
        if (!contentEquals(other.text)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        // Composition is hashed by its packed value; null adds 0.
        result = 31 * result + (composition?.packedValue?.hashCode() ?: 0)
        result = 31 * result + (highlight?.hashCode() ?: 0)
        result = 31 * result + (composingAnnotations?.hashCode() ?: 0)
        return result
    }
}
