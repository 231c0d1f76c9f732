/*
 * A result variant for an external link that carries one JavaScript code string.
 */
package com.ixsafen.hosted.web.module.externallink

data class PdfSuccess(
    val jsCode: String
) : HostedWebModuleExternalLinkResult
