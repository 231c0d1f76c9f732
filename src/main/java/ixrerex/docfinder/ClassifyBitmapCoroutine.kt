package ixrerex.docfinder

import android.graphics.Bitmap
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient

/** Runs the document classification of the client on a bitmap.
 * */
internal class ClassifyBitmapCoroutine(
    private val client: DocFinderClient,
) {
    /**
     * Returns nothing, so any classification result stays with the client.
     */
    suspend fun classify(bitmap: Bitmap) {
        client.runDocumentClassification(bitmap)
    }
}
