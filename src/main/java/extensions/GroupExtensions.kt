package extensions

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * Sets [listener] on every view that this group references (a group itself takes no clicks).
 */
fun Group.setOnClickListenerForReferencedViews(listener: (View) -> Unit) {
    val root = parent as? View ?: return
    referencedIds.forEach { id -> root.findViewById<View>(id)?.setOnClickListener(listener) }
}
