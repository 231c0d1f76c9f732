/*
 * Suspending contract: fetch a URL and report success or failure.
 */
package com.ixsafen.hosted.web.module.externallink

import java.net.URL

internal interface HostedWebModuleExternalLinkRepository {
    suspend fun fetchExternalLink(url: URL): Result<HostedWebModuleExternalLinkResult>
}
