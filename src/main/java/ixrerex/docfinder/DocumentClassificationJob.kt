/*
 * Classifies a bitmap with the finder client's document classifier and, when both type and country
 * pass their thresholds, publishes a documentClassified update carrying the country label and the
 * mapped document type. The bitmap is first scaled to 224 by 224 and handed to the classifier.
 * Debug logging and classification reporting happen for every result, before any threshold check.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.scale
import com.ixrerex.commons.utils.use
import com.ixrerex.core.data.document.ClassifiedDocument
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.docfinder.classifier.fromClassifiedType
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.sdk.document.IxrerexDocumentType

/**
 * Job to classify the document using DocumentClassifier.
 */
internal class DocumentClassificationJob(
    private val finderClient: DocFinderClient,
    private val bitmap: Bitmap
) {

    suspend fun run() {
        Log.d("DocFinderClient", "Running document classification")
        // The elvis branch runs both when documentClassifier is null and when classification
        // yields null, so the job returns without logging, reporting or publishing.
        val classifiedImage = bitmap.scale(Size(224, 224), false).use { image ->
            finderClient.documentClassifier?.recognizeMultiHeadOutput(image)
        } ?: run {
            Log.w("DocFinderClient", "Something went wrong on classification of the document")
            return
        }

        finderClient.logClassificationsDebugInfo(classifiedImage)
        finderClient.reportDocumentClassification(classifiedImage)

        // Both type and country must pass, and a label that fromClassifiedType cannot map also
        // ends the job silently. The side label check below ignores case, but configuredPart is
        // compared to "FRONT" with plain equality. So a non-passport with side "front" above
        // threshold and configuredPart "BACK" publishes nothing.
        if (classifiedImage.type.aboveThreshold && classifiedImage.country.aboveThreshold) {
            val docType = IxrerexDocumentType.fromClassifiedType(classifiedImage.type.label) ?: return

            // check for correct side
            val isSideFth = classifiedImage.side.label.contains("FRONT", ignoreCase = true)
                    && classifiedImage.side.aboveThreshold

            // only publish when it is a passport or the front side while the front part is configured
            if (docType == IxrerexDocumentType.PASSPORT
                ||
                (isSideFth && finderClient.configuredPart == "FRONT")
            ) {
                val classifiedDocument = ClassifiedDocument(
                    classifiedImage.country.label,
                    docType
                )
                finderClient.publishUpdate(
                    ExtractionUpdateInterface.build(
                        ExtractionUpdateState.documentClassified,
                        classifiedDocument
                    )
                )
            }
        }
    }
}
