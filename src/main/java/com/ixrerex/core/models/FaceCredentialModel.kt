/*
 * A face-category credential whose startScan combines a device camera check with the shared
 * CredentialsModel taken from the controller's data manager.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.camera.Camera1Manager
import com.ixrerex.core.Controller
import com.ixrerex.sdk.credentials.IxrerexCredentialCapability
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.enums.IxrerexCredentialPart

internal class FaceCredentialModel(id: String,
                          capabilities: List<IxrerexCredentialCapability>,
                          val types: ArrayList<IxrerexDocumentType>?,
                          requiredParts: List<IxrerexCredentialPart>
) : CredentialDataModel(id, IxrerexCredentialCategory.FACE, capabilities, requiredParts) {

    override fun startScan(controller: Controller): Boolean {
        // The model is fetched before the camera check. Its credentials are read only when no
        // front-facing camera is found.
        val model = controller.getDataManager().get(CredentialsModel::class.java)

        // true only without a front facing camera and with no credentials in the model
        return !Camera1Manager.hasFrontFacingCamera(controller.getContext()) && model.credentials.isEmpty()
    }

}
