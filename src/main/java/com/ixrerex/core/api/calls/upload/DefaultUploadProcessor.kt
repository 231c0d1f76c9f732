/*
 * Turns scan part models into multipart parts plus JSON descriptions of those parts for an upload
 * request. addScanPart dispatches on the model type (physical ID, digital ID or liveness), and
 * every branch ends in addPart, which forwards to uploadCall. File parts are described in
 * metaDataList, and generated parts are described in multipartParts. The processor keeps shared
 * state: the length of multipartParts numbers the generated "dataN" names, sensorData keeps the
 * last value written, and isUhd reflects the last physical file. uploadCall must be assigned
 * before parts are added, and addInstallationInfo reads sensorData, so it belongs after the scan
 * parts.
 */
package com.ixrerex.core.api.calls.upload

import android.content.Context
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.commons.camera.ImageDataInterface
import com.ixrerex.commons.camera.MultiResolutionImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.core.api.calls.MultipartHeaders
import com.ixrerex.core.api.calls.UploadPartFunction
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.ByteArrayData
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.enums.UploadResolution
import com.ixrerex.core.models.DigitalIdScanPartModel
import com.ixrerex.core.models.LivenessScanPartModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.UploadSettingsModel
import com.ixrerex.core.persistence.DataAccessEncryption
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.util.deviceUtil
import com.ixrerex.core.util.getOrPut
import com.ixrerex.core.util.forEach
import com.ixrerex.core.util.putIfNotNullOrBlank
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * Processes the Scan Data as Multi-part data for the API calls
 */

class DefaultUploadProcessor(
    val dataManager: DataManager,
    val dataAccessEncryption: DataAccessEncryption
) :
    UploadProcessor {
    /**
     * Receives every part's headers, data and length; while it is null, addPart does nothing.
     */
    var uploadCall: UploadPartFunction? = null

    /**
     * Holds one entry per file sent through addFilesWithMetaData, appended before the file is
     * read.
     */
    val metaDataList = JSONArray()
    /**
     * Holds {multipartName, uploadType} entries for generated parts; its length picks the next
     * name, so after two entries the next part is "data2".
     */
    val multipartParts = JSONArray()

    /**
     * Replaced, not merged, by each physical part that has data and by FACE_MANUAL liveness parts.
     */
    var sensorData: HashMap<String, Any?> = hashMapOf()
    var isUhd = false

    val metaInfo: MetaInfo = MetaInfo()

    /**
     * Records the lowercased camera position (null when there is none) and both resolutions, read
     * fresh from UploadSettingsModel on each call.
     */
    fun addImageMetaData(idi: ImageDataInterface) {
        with(metaInfo) {
            put("camera", idi.cameraPosition?.name?.lowercase())
            put("actualResolution", dataManager.get(UploadSettingsModel::class.java).uploadImageResolution.toString())
            put("requestedResolution", dataManager.get(UploadSettingsModel::class.java).requestedImageResolution.toString())
        }
    }

    fun addScanPart(requestName: String, scanPartModel: ScanPartModel) {
        when (scanPartModel) {
            is PhysicalIdScanPartModel -> {
                // These three names upload the model's fileData and later add an extra JSON part;
                // other names use the classifier result, and a null result adds nothing.
                val isMRZ = requestName in listOf("FRONTSIDE", "BACKSIDE", "FACE")
                val dataInterface = if (isMRZ) scanPartModel.fileData else scanPartModel.scanResultForClassifier(requestName)?.data

                if (dataInterface != null) {
                    sensorData = scanPartModel.sensorData

                    // File data goes through addPhysicalIdFile and returns, so the code below only
                    // handles data that is not a file.
                    if (dataInterface is FileDataInterface) {
                        addPhysicalIdFile(requestName, scanPartModel, dataInterface, isMRZ)
                        return
                    }

                    val suffix = if (dataInterface.mimeType == "application/x-gzip-compressed") "_gzip" else ""
                    // For example, gzip data added while multipartParts has 3 entries is named
                    // "data3_gzip".
                    val saveas = "data" + multipartParts.length() + suffix

                    // Only ByteArrayData produces a part here.
                    when (dataInterface) {
                        is ByteArrayData -> {
                            val data = dataInterface.data
                            val multipartHeaders = MultipartHeaders.buildPartHeaders(saveas, data.size, dataInterface.mimeType)

                            addPart(multipartHeaders, data)

                            val part = JSONObject()
                            part.put("multipartName", saveas)
                            part.put("uploadType", requestName)
                            multipartParts.put(part)
                        }
                    }
                }
            }
            is DigitalIdScanPartModel -> {
                val doc = scanPartModel
                val fileUploadData = doc.fileData
                val addFileAction: (JSONObject, FileDataInterface) -> Unit = { metaData, fileData ->
                    if (fileData is ImageDataInterface) {
                        addImageMetaData(fileData)
                    }
                    addFilesWithMetaData(metaData, fileData)
                }

                // Digital IDs upload only in FILE mode with data; parts.first() throws
                // NoSuchElementException if the model has no parts.
                if (fileUploadData.hasData && doc.mode == ScanMode.FILE) {
                    val options = doc.parts.first().options
                    val metaData = JSONObject()
                        .put("uploadType", requestName)
                        .put("multipartName", fileUploadData.fileName)
                        .put("type", doc.documentType.title)
                        .put("country", doc.country.isoCode)
                        .put("fileType", options.fileType)
                        .put("docType", options.idType)
                        .put("usabilityExpected", doc.usability)

                    addFileAction(metaData, fileUploadData)
                }
            }
            is LivenessScanPartModel -> {
                if (scanPartModel.mode == ScanMode.FACE_MANUAL) {
                    sensorData = scanPartModel.sensorData
                }

                // This adapter sends liveness files straight to addFilesWithMetaData, so they get
                // no addImageMetaData call.
                val addFileAction = DirectFileUploadAdapter(this@DefaultUploadProcessor)
                val scanPart = scanPartModel
                val resolution = UploadResolution.FHD

                // Liveness and premium modes iterate livenessData and skip when it is null; every
                // other mode iterates the scan upload parts at FHD.
                when (scanPart.mode) {
                    ScanMode.IXREREX_LIVENESS,
                    ScanMode.IXREREX_PREMIUM -> {
                        scanPart.livenessData?.forEachLivenessUploadPart(requestName, scanPart.usability, addFileAction)
                    }
                    else -> {
                        scanPart.forEachScanUploadPart(requestName, resolution, addFileAction)
                    }
                }
            }
        }
    }

    /**
     * Picks the best resolution that has data, in the order UHD, FHD, DEBUG, with FHD as the
     * default, then checks it against the configured upload resolution.
     */
    fun addPhysicalIdFile(requestName: String, scanPart: PhysicalIdScanPartModel, fileData: FileDataInterface, isMRZ: Boolean) {
        val uploadImageResolution = dataManager.get(UploadSettingsModel::class.java).uploadImageResolution
        var resolution = if (fileData is MultiResolutionImageData) {
            when {
                fileData.getImageData(UploadResolution.UHD).hasData -> UploadResolution.UHD
                fileData.getImageData(UploadResolution.FHD).hasData -> UploadResolution.FHD
                fileData.getImageData(UploadResolution.DEBUG).hasData -> UploadResolution.DEBUG
                else -> UploadResolution.FHD
            }
        } else {
            UploadResolution.FHD
        }

        // Keep the available resolution if it is the configured one, otherwise fall back to FHD unless it is DEBUG
        resolution = when (resolution) {
            // For example, configured FHD with UHD available gives FHD, configured UHD with UHD
            // available gives UHD, and DEBUG is always kept.
            uploadImageResolution -> resolution
            UploadResolution.DEBUG -> UploadResolution.DEBUG
            UploadResolution.UHD -> UploadResolution.FHD
            else -> UploadResolution.FHD
        }
        isUhd = resolution == UploadResolution.UHD

        val addFileAction: (JSONObject, FileDataInterface) -> Unit = { metaData, fileData ->
            if (fileData is ImageDataInterface) {
                addImageMetaData(fileData)
            }
            addFilesWithMetaData(metaData, fileData)
        }

        (fileData as? MultiResolutionImageData)?.select(resolution)
        if (fileData.hasData) {
            // The country is the document's issuing country when non-empty, otherwise the selected
            // country's ISO code.
            val metaData = JSONObject()
                .put("multipartName", fileData.fileName)
                .put("fileType", fileData.fileType)
                .put("uploadType", requestName)
                .put("country", (if (!scanPart.documentData?.issuingCountry.isNullOrEmpty()) scanPart.documentData?.issuingCountry else null) ?: scanPart.selectionModel.country.isoCode)
                .put("idType", scanPart.selectionModel.physicalDocumentType.idType.name)
                .put("resolution", resolution.toString())

            // Names other than the three in addScanPart also need the classifier image to expect
            // usability, so a missing image gives false.
            if (isMRZ) {
                metaData.put("usabilityExpected", scanPart.usability)
            } else {
                metaData.put("usabilityExpected", scanPart.imageForClassifier(requestName)?.usabilityExpected == true && scanPart.usability)
            }

            (fileData as? ImageDataInterface)?.let { fdi ->
                fdi.metadata?.let { metaData.put("fileMetaData", it.asJson()) }
                fdi.cameraDataModel?.let {
                    metaData.put("", statisticsToJson(it.frame))
                    metaData.put("", statisticsToJson(it.session))
                }
                fdi.cameraConnectionData?.let { addCameraConnectionData(it, metaData) }
            }

            addFileAction(metaData, fileData)
        }

        // The three names in addScanPart also upload the document data, ID type, variant and
        // issuing country as a JSON part named after the current multipartParts length.
        if (isMRZ) {
            val data = JSONObject()
            scanPart.documentData?.fillRequest(data, scanPart)
            data.put("idType", scanPart.selectionModel.physicalDocumentType.idType.name)
            data.put("documentVariant", scanPart.selectionModel.variant.variant.name)
            putIfNotNullOrBlank(data, "issuingCountry", (if (!scanPart.documentData?.issuingCountry.isNullOrEmpty()) scanPart.documentData?.issuingCountry else null) ?: scanPart.selectionModel.country.isoCode)

            val extraData = data.toString()
            val saveas = "data" + multipartParts.length()
            val multipartHeaders = MultipartHeaders.buildPartHeaders(saveas, extraData.length, "application/json; charset=UTF-8")

            addPart(multipartHeaders, extraData)

            multipartParts.put(JSONObject().put("multipartName", saveas).put("uploadType", requestName))
        }
    }

    /**
     * A length of -1 is passed through when the caller gives none.
     */
    fun addPart(headers: Array<String>, data: Serializable, length: Int = -1) {
        uploadCall?.invoke(headers, data, length)
    }

    /**
     * The part name is fileData.fileName, the same value callers put in multipartName. The
     * metadata entry is appended before the read, so it stays in metaDataList when the read
     * throws. The error is logged and rethrown.
     */
    fun addFilesWithMetaData(metaData: JSONObject, fileData: FileDataInterface) {
        metaDataList.put(metaData)
        try {
            val path = fileData.data
            val key = dataAccessEncryption.sessionKey
            // Reads the file at the path held in fileData.data, passing the session key to
            // FileUtil.readFile.
            val data = FileUtil.readFile(path, key)
            val multipartHeaders = MultipartHeaders.buildPartHeaders(fileData.fileName, data.size, fileData.mimeType)

            addPart(multipartHeaders, data)
        } catch (e: Exception) {
            Log.e("DefaultUploadProcessor", "Error adding file data", e)
            throw e
        }
    }

    fun addInstallationInfo(users: JSONArray) {
        // An empty array returns before the installation ID is looked up.
        if (users.length() == 0) {
            return
        }

        val installationId = deviceUtil.installationId(dataAccessEncryption as Context)

        fun createJsonObject() = JSONObject()
        fun applyInstallationInfo(it: JSONObject) {
            // Entries with DEBUG resolution are skipped. The others get riskSignals through
            // getOrPut, with createJsonObject supplying a new object when one is needed.
            if (it.optString("resolution") != UploadResolution.DEBUG.toString()) {
                getOrPut(it, "riskSignals", ::createJsonObject)
                    .also { riskSignals ->
                        riskSignals.put("installationId", installationId)
                        // Sensor data is added only when some part has set a non-empty map.
                        if (sensorData.isNotEmpty()) {
                            riskSignals.put("sensorData", JSONObject(sensorData))
                        }
                    }
            }
        }

        users.forEach(::applyInstallationInfo)
    }
}
