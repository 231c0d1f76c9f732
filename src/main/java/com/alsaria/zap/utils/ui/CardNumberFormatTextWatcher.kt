/*
 * Formats a card number in an editable text field by attaching spans instead of inserting
 * characters, so the text holds only what the user typed. On each edit the watcher clears its old
 * spans and trims the text to the maximum length. It then walks the group layout, checks each
 * complete group, and marks the last character of each group that has more text after it. That
 * mark either widens the character by a padding or draws a delimiter after it. A flag stops the
 * watcher's own edits from reformatting again, and the extra watchers receive each callback except
 * afterTextChanged calls raised by those edits.
 */
package com.alsaria.zap.utils.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.alsaria.zap.utils.CardUtils

class CardNumberFormatTextWatcher(
    textView: TextView,
    private val inputGrouping: Array<CardUtils.FormatGroup> = CardUtils.CREDIT_CARD_GROUP_FORMAT,
    private var delimiter: String? = null,
    private val onFormatValidationError: ((CardUtils.FormatGroup.GroupType) -> Unit)? = null
) :
    TextWatcher {
    /**
     * Extra width in pixels that a PaddingSpan adds after a group; it is used only when no
     * delimiter is set.
     */
    private var padding: Int = 0
    private val additionalWatchers = ArrayList<TextWatcher>()
    /**
     * True while formatCardNumber runs, because its replace calls fire afterTextChanged again on
     * this same watcher.
     */
    private var formatting: Boolean = false
    /**
     * A value of zero or below means no length limit.
     */
    private var maxLength: Int = -1

    init {
        setPaddingEm(textView, 1f)
        formatValidationErrorListener = onFormatValidationError
    }

    override fun afterTextChanged(editable: Editable) {
        if (!formatting) {
            formatting = true
            formatValidationErrorListener = onFormatValidationError
            formatCardNumber(editable, padding, maxLength, inputGrouping, delimiter)
            formatting = false

            // Extra watchers are called only once the text is final, so they see the formatted
            // text and are skipped for the nested edits.
            additionalWatchers.forEach {
                it.afterTextChanged(editable)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        additionalWatchers.forEach {
            it.beforeTextChanged(charSequence, start, count, after)
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        additionalWatchers.forEach {
            it.onTextChanged(charSequence, start, before, count)
        }
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun addWatcher(textWatcher: TextWatcher) {
        additionalWatchers.add(textWatcher)
    }

    /**
     * Converts padding, given in multiples of the width of an 'x' in the view's current paint, to
     * pixels; a padding of 1 gives one such character width. The result is stored once, so a later
     * font change does not update it.
     */
    fun setPaddingEm(textView: TextView, padding: Float) {
        val textPaint = textView.paint
        val avgCharWidth = textPaint.measureText("x") * padding
        setPaddingPx(avgCharWidth.toInt())
    }

    fun setPaddingPx(padding: Int) {
        this.padding = padding
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance; each watcher sets its own
         * listener here before it formats.
         */
        private var formatValidationErrorListener: ((CardUtils.FormatGroup.GroupType) -> Unit)? = null

        @JvmOverloads
        fun formatCardNumber(
            ccNumber: Editable,
            padding: Int,
            maxLength: Int = -1,
            inputGrouping: Array<CardUtils.FormatGroup>,
            delimiter: String? = null
        ) {
            // The text length; it becomes the length after any trimming.
            var start = ccNumber.length
            // Only the span kind this call will add is cleared, chosen by whether a delimiter is
            // given.
            if (delimiter != null) {
                ccNumber.getSpans(0, ccNumber.length, DelimiterSpan::class.java).forEach {
                    ccNumber.removeSpan(it)
                }
            } else {
                ccNumber.getSpans(0, ccNumber.length, PaddingSpan::class.java).forEach {
                    ccNumber.removeSpan(it)
                }
            }

            // With maxLength 16 and 18 characters, characters 16 and 17 are removed and start
            // becomes 16; with no limit the text is left as is.
            start = clearRange(start, ccNumber, maxLength, false)

            var startAt = 0
            for (formatGroup in inputGrouping) {
                // Length groups are never checked against a format; other groups are checked only
                // once all their characters are present.
                if (formatGroup.groupType != CardUtils.FormatGroup.GroupType.Length) {
                    val groupEnd = startAt + formatGroup.length
                    if (groupEnd <= start && !formatGroup.matchesFormat(ccNumber.subSequence(startAt, groupEnd).toString())) {
                        // Drops everything after the failing group but keeps the group itself,
                        // reports its type, and returns with no span added for it or any later
                        // group.
                        start = clearRange(start, ccNumber, groupEnd, true)
                        formatValidationErrorListener?.invoke(formatGroup.groupType)
                        return
                    }
                }
                // The span sits on the group's last character. For groups 4,4,4,4 and 8
                // characters, index 3 gets a span; at the second group start equals startAt, so
                // the loop stops and no span trails the text.
                startAt += formatGroup.length
                val spanStart = startAt - 1
                if (start > startAt) {
                    if (delimiter != null) {
                        ccNumber.setSpan(DelimiterSpan(delimiter), spanStart, startAt, Editable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        ccNumber.setSpan(PaddingSpan(padding), spanStart, startAt, Editable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    break
                }
            }
        }

        /**
         * Removes the text from [maxLength] to [start] when it is too long, or always when [force] is set.
         */
        private fun clearRange(start: Int, ccNumber: Editable, maxLength: Int, force: Boolean): Int {
            var cursor = start
            // When force is set the limit test is skipped. A length equal to maxLength passes the
            // test but removes nothing.
            if (maxLength > 0 && cursor > maxLength - 1 || force) {
                ccNumber.replace(maxLength, cursor, "")
                cursor = maxLength
            }
            return cursor
        }
    }

    /**
     * Draws its characters unchanged but reports them as wider, so the extra pixels show as a gap
     * after them.
     */
    class PaddingSpan(private val paddingPixels: Int) : ReplacementSpan() {

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val widths = FloatArray(end - start)
            paint.getTextWidths(text, start, end, widths)
            // Each character width is truncated to whole pixels before it is summed.
            var totalWidth = paddingPixels
            widths.forEach {
                totalWidth += it.toInt()
            }
            return totalWidth
        }

    }

    /**
     * Shows the delimiter after its characters without putting it into the text, so reading the
     * text gives the typed characters only.
     */
    class DelimiterSpan(private val delimiter: String) : ReplacementSpan() {

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val textValue = text.subSequence(start, end).toString()
            canvas.drawText(textValue, 0, textValue.length, x, y.toFloat(), paint)
            // Places the delimiter right after the drawn characters.
            val positionX = x + paint.measureText(textValue)
            canvas.drawText(delimiter, positionX, y.toFloat(), paint)
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val widths = FloatArray(end - start)
            paint.getTextWidths(text, start, end, widths)
            // The reported width covers the characters and the delimiter, so the line leaves room
            // for the drawn delimiter.
            var totalWidth = paint.measureText(delimiter, 0, delimiter.length).toInt()
            widths.forEach {
                totalWidth += it.toInt()
            }
            return totalWidth
        }

    }
}
