package app.image.target

import android.graphics.drawable.Drawable

/** Receives successful and unsuccessful requests to load an image. */
interface ImageTarget {

    /** Called when the request starts. */
    fun onStart(placeholder: Drawable?) {}

    /** Called if the request completes successfully. */
    fun onSuccess(result: Drawable) {}

    /** Called if an error occurs while executing the request. */
    fun onError(error: Drawable?) {}
}
