/*
 * A form entry holding a bitmap plus optional sample-image details, so it always reports valid.
 */
package app.ui.state

import android.graphics.Bitmap

data class PhotoAdded(
    override val key: String,
    val name: String?,
    val description: String?,
    val image: Bitmap,
    val sampleImageUrl: String?,
    val sampleImageDescription: String?
) : FormItem() {
    override val isValid: Boolean = true
}
