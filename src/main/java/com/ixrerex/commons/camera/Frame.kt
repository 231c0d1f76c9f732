/*
 * Holds one camera frame: its raw bytes plus a Metadata record of capture settings, size, format
 * and timestamp. Equality and hashing compare array contents rather than references and leave
 * directCameraFrame out, so two frames with the same bytes and metadata match. clone makes a
 * shallow copy that shares the array and metadata, while deepCopy copies the bytes and builds a
 * new Metadata.
 */
package com.ixrerex.commons.camera

import android.graphics.ImageFormat
import android.hardware.camera2.params.ColorSpaceTransform
import com.ixrerex.core.camera.CameraConnectionData
import java.io.Serializable

data class Frame(
    var byteArray: ByteArray = ByteArray(0),
    var metadata: Metadata,
    var directCameraFrame: Boolean = false
) : Cloneable {

    /**
     * Packs loose capture values into a Metadata. isFlashOn and cameraConnectionData keep their
     * defaults, and timeStamp defaults to the current time in milliseconds.
     */
    constructor(
        byteArray: ByteArray = ByteArray(0),
        size: Size = Size(0, 0),
        rotation: Int = 0,
        iso: Int = 0,
        lensPosition: Float = 0f,
        shutterSpeed: Long = 0,
        colorSpaceTransform: ColorSpaceTransform? = null,
        aperture: Float = 0f,
        orientation: Int = 0,
        isPortrait: Boolean = false,
        imageFormat: Int = ImageFormat.NV21,
        timeStamp: Long = System.currentTimeMillis(),
    ) : this(
        byteArray,
        Metadata(
            size,
            rotation,
            iso,
            lensPosition = lensPosition,
            shutterSpeed = shutterSpeed,
            colorSpaceTransform = colorSpaceTransform?.toFloatArray(),
            aperture = aperture,
            orientation = orientation,
            isPortrait = isPortrait,
            imageFormat = imageFormat,
            timestamp = timeStamp
        )
    )

    /**
     * Object.clone copies fields only, so the clone and this frame share one byteArray and one
     * Metadata.
     */
    public override fun clone(): Any = super.clone()

    /**
     * The copy's directCameraFrame is always false, because only the bytes and the metadata are
     * passed on.
     */
    fun deepCopy(): Frame {
        val byteArrayCopy = byteArray.copyOf()
        return Frame(byteArrayCopy, metadata.deepCopy())
    }

    // directCameraFrame is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Frame

        // contentEquals compares element by element, whereas != on arrays would compare
        // references.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same fields as equals, using the array's content hash, so equal frames
        // hash alike.
        var result = byteArray.contentHashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "Frame(byteArray=${byteArray.contentToString()}, metadata=$metadata)"
    }

    /**
     * Capture settings for a frame. equals, hashCode and toString are written out by hand so that
     * colorSpaceTransform is compared by content.
     */
    data class Metadata(
        var size: Size = Size(0, 0),
        var rotation: Int = 0,
        var iso: Int = 0,
        var shutterSpeed: Long = 0,
        var lensPosition: Float = 0f,
        var colorSpaceTransform: FloatArray? = null,
        var aperture: Float = 0f,
        var orientation: Int = 0,
        var isPortrait: Boolean = false,
        var imageFormat: Int = ImageFormat.NV21,
        var timestamp: Long = System.currentTimeMillis(),
        var isFlashOn: Boolean = false,
        var cameraConnectionData: CameraConnectionData? = null
    ) : Serializable {

        fun deepCopy(): Metadata {
            // copy() is shallow. size is replaced with a new Size because its width and height are
            // mutable, while colorSpaceTransform and cameraConnectionData stay shared with the
            // original.
            val clone = copy()
            clone.size = Size(this.size.width, this.size.height)
            return clone
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Metadata

            if (size != other.size) return false
            if (rotation != other.rotation) return false
            if (iso != other.iso) return false
            if (lensPosition != other.lensPosition) return false
            if (shutterSpeed != other.shutterSpeed) return false
            // The nullable-array contentEquals is true when both are null and false when only one
            // is.
            if (!colorSpaceTransform.contentEquals(other.colorSpaceTransform)) return false
            if (aperture != other.aperture) return false
            if (orientation != other.orientation) return false
            if (isPortrait != other.isPortrait) return false
            if (imageFormat != other.imageFormat) return false
            // timestamp defaults to the creation time, so two Metadata built with defaults in
            // different milliseconds are not equal.
            if (timestamp != other.timestamp) return false
            if (isFlashOn != other.isFlashOn) return false
            if (cameraConnectionData != other.cameraConnectionData) return false

            return true
        }

        /**
         * Mixes every field compared in equals with factor 31. A null colorSpaceTransform or
         * cameraConnectionData adds 0.
         */
        override fun hashCode(): Int {
            var result = size.hashCode()
            result = 31 * result + rotation
            result = 31 * result + iso
            result = 31 * result + lensPosition.hashCode()
            result = 31 * result + shutterSpeed.hashCode()
            result = 31 * result + (colorSpaceTransform?.contentHashCode() ?: 0)
            result = 31 * result + aperture.hashCode()
            result = 31 * result + orientation
            result = 31 * result + isPortrait.hashCode()
            result = 31 * result + imageFormat
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + isFlashOn.hashCode()
            result = 31 * result + (cameraConnectionData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // trimMargin drops the blank first and last lines and the text up to each '|', leaving
            // one field per line. colorSpaceTransform prints as an array reference, not its
            // values.
            return ("\n\t\t\t| size: $size" +
                "\n\t\t\t| rotation: $rotation" +
                "\n\t\t\t| iso: $iso" +
                "\n\t\t\t| lensPosition: $lensPosition" +
                "\n\t\t\t| shutterSpeed: $shutterSpeed" +
                "\n\t\t\t| colorSpaceTransform: $colorSpaceTransform" +
                "\n\t\t\t| aperture: $aperture" +
                "\n\t\t\t| orientation: $orientation" +
                "\n\t\t\t| isPortrait: $isPortrait" +
                "\n\t\t\t| imageFormat: $imageFormat" +
                "\n\t\t\t| timestamp: $timestamp" +
                "\n\t\t\t| isFlashOn: $isFlashOn" +
                "\n\t\t\t| caneraConnection: $cameraConnectionData" +
                "\n\t\t").trimMargin()
        }
    }
}
