/*
 * Finalizes a face scan part. On the IO dispatcher it writes the part's bitmap to a timestamped
 * tmp file in the data directory. It then stores the file path, a fresh AutomationModel and a
 * liveness record on the FaceScanPartModel, marks the part complete and sends CAN_FINISH. The
 * liveness record's mode is FACE_JALLELOR, and its passed flag comes from validateModel,
 * defaulting to false.
 */
package ixrerex.jallelor

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.sdk.enums.IxrerexScanStep
import java.io.File
import java.util.Locale
import kotlinx.coroutines.withContext

internal class JalleLorResultJob(private val part: JallelorScanPart) {

    suspend fun run() {
        val fileLocation = withContext(part.controller.scopeProvider.ioDispatcher) {
            // create tmp file
            var tmpFile: File? = null
            try {
                tmpFile = File(
                    Environment.getDataDirectory(part.controller.context),
                    String.format(Locale.ENGLISH, "%s%d", "tmp_", System.currentTimeMillis())
                )
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }

            part.bitmap?.also { bitmap ->
                if (!bitmap.isRecycled) {
                    // save bitmap on disk
                    tmpFile?.also {
                        // Quality falls back to 0 when settingsModel or its value is null, and the
                        // session key is passed to saveBitmap along with the file.
                        bitmap.saveBitmap(
                            it,
                            webpFormat,
                            part.settingsModel?.imageCompressionQuality ?: 0,
                            part.controller.authorizationModel.sessionKey
                        )
                    }
                }
            }

            // If the File could not be built the path is an empty string; when the bitmap is null
            // or recycled, the path of the unwritten file is still returned.
            tmpFile?.absolutePath ?: ""
        }

        // save file data
        (part.scanPartModel as FaceScanPartModel).fileData.data = fileLocation

        // set automation data
        (part.scanPartModel as FaceScanPartModel).automationModel = AutomationModel()

        LivenessDataModel().also {
            it.type = ScanMode.FACE_JALLELOR
            it.isPassed = part.validateModel?.passed ?: false
            (part.scanPartModel as FaceScanPartModel).livenessData = it
        }

        // Complete is set only after all model fields above are filled, and before CAN_FINISH is
        // announced.
        part.complete = true

        part.sendScanStep(IxrerexScanStep.CAN_FINISH)

    }

}
