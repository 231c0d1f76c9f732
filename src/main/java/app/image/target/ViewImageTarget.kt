package app.image.target

import android.view.View

/** An [ImageTarget] that is associated with a view. */
interface ViewImageTarget<T : View> : ImageTarget {

    /** The view associated with this target. */
    val view: T
}
