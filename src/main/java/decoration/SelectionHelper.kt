package decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx

/**
 * Marks the rows of a list that shows a chosen (filtered) selection: a bar in the primary colour
 * along the start edge of each visible row.
 */
class SelectionHelper : RecyclerView.ItemDecoration() {

    private val barWidth = dpToPx(4)
    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.primary)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(
                child.left.toFloat(),
                child.top.toFloat(),
                (child.left + barWidth).toFloat(),
                child.bottom.toFloat(),
                paint,
            )
        }
    }
}
