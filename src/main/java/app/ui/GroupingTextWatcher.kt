/*
 * Shows typed text in fixed-size groups without inserting characters. After each edit it drops old
 * separator spans and cuts the text to the sum of the group sizes. It then puts a replacement span
 * on the last character of each full group, which draws that character followed by the delimiter.
 * The Editable keeps the raw, undelimited characters.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ReplacementSpan

open class GroupingTextWatcher(
    private val groups: Array<Int> = arrayOf(6, 2, 4),
    private val delimiter: String = " "
) : TextWatcher {
    private var isUpdating = false
    /**
     * With the defaults 6, 2 and 4 this is 12, the longest text kept.
     */
    private val totalGroupSize = groups.sum()

    private fun applyGrouping(editable: Editable) {
        var maxSize = editable.length

        editable.getSpans(0, editable.length, SeparatorSpan::class.java)?.forEach {
            editable.removeSpan(it)
        }

        editable.apply {
            maxSize = trimTo(maxSize, totalGroupSize, false)

            var currentSize = 0
            groups.forEach {
                currentSize += it

                // Example with the defaults and 11 characters: boundaries 6 and 8 put spans on
                // indices 5 and 7, then 12 exceeds 11 and the loop stops, so the text shows as
                // 123456 78 901.
                if (maxSize < currentSize) {
                    return@apply
                }

                // No separator follows the final group, but a group filled exactly before it still
                // gets one, so 6 characters show a trailing delimiter.
                if (currentSize == totalGroupSize) {
                    return@apply
                }

                setSpan(SeparatorSpan(delimiter), currentSize - 1, currentSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    // Cuts the text down to `index` characters and returns the resulting length
    private fun Editable.trimTo(before: Int, index: Int, force: Boolean): Int {
        // Shorter text, or an index of 0, leaves the text untouched and returns its current
        // length.
        if ((index in 1..before) || force) {
            replace(index, before, "")
            return index
        }
        return before
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (isUpdating) {
            return
        }
        // The replace in trimTo fires this watcher again, and the flag turns that nested call into
        // a no-op.
        isUpdating = true

        applyGrouping(s)

        isUpdating = false
    }

    private class SeparatorSpan(
        private val delimiter: String
    ) : ReplacementSpan() {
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
            paint.apply {
                val draw = text.subSequence(start, end).toString()
                val len = draw.length
                canvas.drawText(draw, 0, len, x, y.toFloat(), this)
                canvas.drawText(
                    delimiter,
                    x + measureText(draw),
                    y.toFloat(),
                    this
                )
            }
        }

        /**
         * Reserves the width of the covered characters, each truncated to whole pixels before
         * summing, plus the delimiter width, matching what draw paints.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            paint.apply {
                var textSize: Int = 0
                val list = FloatArray(end - start)
                getTextWidths(text, start, end, list)
                list.forEach { textSize += it.toInt() }
                return (measureText(delimiter, 0, delimiter.length) + textSize).toInt()
            }
        }
    }
}
