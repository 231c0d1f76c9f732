/*
 * Base for API calls with a string body. prepareRequest builds and logs the body and returns its
 * byte size, and fillRequest writes that same stored string, so prepareRequest must run first.
 */
package com.ixrerex.core.network

import com.ixrerex.commons.log.LogUtils
import com.ixrerex.core.models.ApiCallDataModel
import java.io.OutputStream

abstract class StringApiCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>,
) : ApiCall(apiCallSettings, apiCallDataModel) {

    @JvmField
    var request: String = ""

    override fun fillRequest(outputStream: OutputStream) {
        outputStream.write(request.toByteArray())
    }

    override fun prepareRequest(): Int {
        request = getRequest()
        LogUtils.logServerRequest(javaClass.simpleName, request)
        // Counts UTF-8 bytes, not characters.
        return request.toByteArray().size
    }

    abstract fun getRequest(): String
}
