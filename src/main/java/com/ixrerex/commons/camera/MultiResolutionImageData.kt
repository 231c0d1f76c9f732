/*
 * Keeps one ImageData per upload resolution and exposes the entry for the selected resolution
 * through ImageDataInterface, so callers read and write a single image while versions at several
 * resolutions are held. getImageData creates entries on first use. The selection is fixed at
 * construction and changed through selectResolution, and the properties delegate to the selected
 * entry, except cameraDataModel, which lives on this object.
 */
package com.ixrerex.commons.camera

import com.ixrerex.commons.enums.ScreenAngle
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.camera.CameraDataModel
import com.ixrerex.core.enums.UploadResolution
import java.io.Serializable

internal class MultiResolutionImageData : ImageDataInterface, Serializable {

    /**
     * Declared before selectedResolution so the map exists when that property's initializer calls
     * getImageData.
     */
    private val imageDataByResolution = mutableMapOf<UploadResolution, ImageData>()

    /**
     * Evaluated once at construction, where each lookup creates an empty entry. It prefers UHD,
     * then FHD, then DEBUG, and otherwise defaults to FHD.
     */
    var selectedResolution = when {
        getImageData(UploadResolution.UHD).hasData -> UploadResolution.UHD
        getImageData(UploadResolution.FHD).hasData -> UploadResolution.FHD
        getImageData(UploadResolution.DEBUG).hasData -> UploadResolution.DEBUG
        else -> UploadResolution.FHD
    }
        internal set

    fun getImageData(uploadResolution: UploadResolution): ImageData {
        // Never returns null: a missing resolution gets a new ImageData stored in the map, so
        // later writes through the accessors land in that same entry.
        return imageDataByResolution.getOrPut(uploadResolution) {
            ImageData()
        }
    }

    // Falls back to FHD unless the requested UHD or DEBUG resolution has data
    fun selectResolution(uploadResolution: UploadResolution) {
        // For example, asking for UHD when only DEBUG has data selects FHD, and asking for FHD
        // always selects FHD.
        selectedResolution = when {
            uploadResolution == UploadResolution.UHD && getImageData(UploadResolution.UHD).hasData -> UploadResolution.UHD
            uploadResolution == UploadResolution.DEBUG && getImageData(UploadResolution.DEBUG).hasData -> UploadResolution.DEBUG
            else -> UploadResolution.FHD
        }
    }

    override fun clear() {
        // Clears the contents of each stored entry but keeps the entries, the current selection
        // and cameraDataModel.
        imageDataByResolution.forEach { (_, imageData) ->
            imageData.clear()
        }
    }

    override val hasData: Boolean
        get() = getImageData(selectedResolution).hasData

    override var cameraConnectionData: CameraConnectionData?
        get() = getImageData(selectedResolution).cameraConnectionData
        set(value) {
            getImageData(selectedResolution).cameraConnectionData = value
        }

    override val fileName: String
        get() = getImageData(selectedResolution).fileName

    override var cameraPosition: ImageData.CameraPosition?
        get() = getImageData(selectedResolution).cameraPosition
        set(value) {
            getImageData(selectedResolution).cameraPosition = value
        }

    /**
     * Not delegated, so it stays the same whichever resolution is selected.
     */
    override var cameraDataModel: CameraDataModel? = null

    override var data: String
        get() = getImageData(selectedResolution).data
        set(value) {
            getImageData(selectedResolution).data = value
        }

    override var fileType: String
        get() = getImageData(selectedResolution).fileType
        set(value) {
            getImageData(selectedResolution).fileType = value
        }

    override var metadata: ImageMetadata?
        get() = getImageData(selectedResolution).metadata
        set(value) {
            getImageData(selectedResolution).metadata = value
        }

    override var mimeType: String
        get() = getImageData(selectedResolution).mimeType
        set(value) {
            getImageData(selectedResolution).mimeType = value
        }

    override var orientationMode: ScreenAngle?
        get() = getImageData(selectedResolution).orientationMode
        set(value) {
            getImageData(selectedResolution).orientationMode = value
        }

    override val size: Size
        get() = getImageData(selectedResolution).size

    override var timestamp: Long?
        get() = getImageData(selectedResolution).timestamp
        set(value) {
            getImageData(selectedResolution).timestamp = value
        }

}
