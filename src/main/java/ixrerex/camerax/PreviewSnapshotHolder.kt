/*
 * Holds a full-size camera preview view and an overlay image view stacked above it, used to freeze
 * the displayed picture. captureSnapshot copies the preview's current bitmap into the overlay and
 * shows it. scheduleClear hides the overlay and recycles the bitmap 200 ms later. Both views are
 * held weakly and are recreated on the next attachViews call if they have been collected.
 */
package ixrerex.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.camera.view.PreviewView
import java.lang.ref.WeakReference

internal class PreviewSnapshotHolder : PreviewSurfaceProvider {

    private var previewViewRef: WeakReference<PreviewView>? = null
    private var imageViewRef: WeakReference<ImageView>? = null
    private var lastBitmap: Bitmap? = null

    override fun attachViews(context: Context, addView: (View) -> Unit) {
        var previewView: PreviewView? = previewViewRef?.get()
        if (previewView == null) {
            previewView = PreviewView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // COMPATIBLE mode makes the preview use a TextureView.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            previewViewRef = WeakReference(previewView)
        }

        var imageView: ImageView? = imageViewRef?.get()
        if (imageView == null) {
            imageView = ImageView(context).apply {
                visibility = View.GONE
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            imageViewRef = WeakReference(imageView)
        }
        // The overlay is added after the preview so that it draws on top. The same views are added
        // again on every call, so they must first be detached from any earlier parent, or adding
        // them throws.
        addView(previewView)
        addView(imageView)
    }

    override fun scheduleClear() {
        // The overlay stays visible for another 200 ms. If the image view has been collected,
        // nothing is scheduled and the bitmap is kept until the next capture.
        imageViewRef?.get()?.postDelayed({ clearSnapshot() }, 200L)
    }

    override fun captureSnapshot() {
        // Only one snapshot is kept, so the previous bitmap is recycled before it is replaced. If
        // the preview yields no bitmap, the overlay shows an empty drawable.
        lastBitmap?.recycle()
        lastBitmap = previewViewRef?.get()?.bitmap

        imageViewRef?.get()?.apply {
            background = BitmapDrawable(this.context?.resources, lastBitmap)
            visibility = View.VISIBLE
            invalidate()
        }
    }

    private fun clearSnapshot() {
        imageViewRef?.get()?.apply {
            visibility = View.GONE
            background = null
        }
        lastBitmap?.recycle()
        lastBitmap = null
    }
}
