package com.ixsafen.hosted.web.module.externallink

/**
 * What fetching an external link of the hosted web module gave: a PDF to show in the viewer, or a
 * plain link.
 */
sealed interface HostedWebModuleExternalLinkResult

/** The link is not a PDF; the web module opens it as it is. */
data object UrlSuccess : HostedWebModuleExternalLinkResult
