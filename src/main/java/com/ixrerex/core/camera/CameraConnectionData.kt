package com.ixrerex.core.camera

import com.ixrerex.core.ServiceLocator

import java.io.Serializable

/**
 * equals and hashCode are overridden because an array property would otherwise be compared by
 * identity. These versions compare by content.
 */
data class CameraConnectionData(
    val data: Array<String> = emptyArray()
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CameraConnectionData
        return data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    companion object {
        /**
         * Provides the default camera connection implementation.
         * Will be used if there's no other implementation registered.
         */
        private fun createDefaultConnection(): CameraConnectionInterface {
            return DefaultCameraConnection()
        }

        /**
         * Check if camera connection data should be collected or not and return the data
         */
        fun get(enabled: Boolean): CameraConnectionData? {
            // With collection disabled no probe runs, and the result is null rather than empty
            // data.
            return if (enabled) {
                val connection: CameraConnectionInterface =
                    ServiceLocator.getServiceImplementation(CameraConnectionInterface::class.java) {
                        createDefaultConnection()
                    }
                connection.get()
            } else {
                null
            }
        }
    }
}
