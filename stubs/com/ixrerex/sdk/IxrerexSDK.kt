// Stands in for the document-verification SDK's entry point (com.ixrerex.sdk.IxrerexSDK), which
// the bundled copy under src/main/java lacks and the registry doesn't serve: it tells whether the
// device can run a scan (permissions, root, platform) and starts a session controller for a token
// and data center.
package com.ixrerex.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import java.io.File

class IxrerexSDK(private val context: Context) {
    private var token: String? = null
    private var dataCenter: IxrerexDataCenter? = null

    fun setToken(token: String) {
        this.token = token
    }

    fun setDataCenter(dataCenter: IxrerexDataCenter) {
        this.dataCenter = dataCenter
    }

    /** Starts a session; [controllerInterface] hears how it goes. */
    fun start(context: Context, controllerInterface: IxrerexControllerInterface): IxrerexController =
        IxrerexController(token, dataCenter, controllerInterface).also { it.connect() }

    companion object {
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        private val SU_PATHS = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

        fun hasAllRequiredPermissions(context: Context): Boolean = getMissingPermissions(context).isEmpty()

        fun getMissingPermissions(context: Context): Array<String> =
            REQUIRED_PERMISSIONS.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()

        fun isRooted(context: Context): Boolean = SU_PATHS.any { File(it).exists() }

        /** A scan needs a camera. */
        fun isSupportedPlatform(context: Context): Boolean =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }
}
