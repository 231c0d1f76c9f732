/*
 * Groups digits from the right, as in 1,234,567, by attaching spans that draw a delimiter after a
 * character instead of inserting it into the text. On each edit the watcher removes its old spans
 * and trims the text to maxLength when a positive limit is set. It then marks every grouping-th
 * character, counted back from the end.
 */
package com.alsaria.zap.utils.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ReplacementSpan

class ThousandSeparatorTextWatcher constructor(private val maxLength: Int = -1, private val grouping: Int = 3, private val delimiter: String = ",") :
    TextWatcher {

    /**
     * Guards against the nested afterTextChanged fired by the replace call below.
     */
    private var formatting = false



    override fun afterTextChanged(editable: Editable) {
        if (!formatting) {
            formatting = true
            var start = editable.length
            editable.getSpans(0, editable.length, DelimiterSpan::class.java).forEach {
                editable.removeSpan(it)
            }

            // Removes characters beyond maxLength; a length equal to it removes nothing.
            if (maxLength > 0 && start > maxLength - 1) {
                editable.replace(maxLength, start, "")
                start = maxLength
            }

            // With 7 characters and grouping 3, i goes 7, 4, 1, marking indices 3 and 0 so the
            // text reads 1,234,567; with 6 characters only index 2 is marked, and with 3 or fewer
            // no span is set.
            var i = start
            while (i > grouping) {
                i -= grouping
                editable.setSpan(DelimiterSpan(delimiter), i - 1, i, Editable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            formatting = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Draws its characters, then the delimiter at their measured end, and counts both in the
     * reported size.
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
            var totalWidth = paint.measureText(delimiter, 0, delimiter.length).toInt()
            widths.forEach {
                totalWidth += it.toInt()
            }
            return totalWidth
        }

    }

    companion object
}
