package com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges

/**
 * The liveness challenges that the user performed in a recorded face video.
 */
class LivenessPerformedChallenges
