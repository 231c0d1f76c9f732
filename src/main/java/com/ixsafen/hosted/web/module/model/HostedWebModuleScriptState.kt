/*
 * Enumerates a script's evaluation stages: not evaluated, should evaluate, and evaluated.
 */
package com.ixsafen.hosted.web.module.model

internal enum class HostedWebModuleScriptState {
    NOT_EVALUATED, SHOULD_EVALUATE, EVALUATED
}
