/*
 * Suspends while a ResultCollector built from the owner collects the owner's command events.
 */
package com.jallelor.sdk.flow2

suspend fun collectCommands(owner: VerificationActivity) =
    owner.stateHolder.commandEvents.collect(ResultCollector(owner))
