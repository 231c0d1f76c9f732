package com.jallelor.sdk.flow

import kotlinx.coroutines.CoroutineScope

// Collects the frame flow, handing each item to a FrameCollector bound to the given scope.
internal suspend fun ImageFrame.collectFrames(
    scope: CoroutineScope
) = frameFlow().collect(
    FrameCollector(
        scope = scope,
        frame = this,
    )
)
