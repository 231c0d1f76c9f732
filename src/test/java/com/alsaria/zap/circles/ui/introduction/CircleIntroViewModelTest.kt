/*
 * Checks that CircleIntroViewModel's landing page state keeps a member limit that was loaded
 * before anyone observes it. The repository answers getMaximumMembersNum with 5 and the main
 * looper is idled so the load finishes. Only then does a collector start.
 */
package com.alsaria.zap.circles.ui.introduction

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import testing.answering
import testing.blank
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircleIntroViewModelTest {

    /** A landing page shown again (as after a rotation) still gets the member limit loaded before. */
    @Test
    fun theLandingPageShownAfterTheLimitLoadedStillGetsIt() {
        // The first collaborator answers only getMaximumMembersNum, with 5; every other call gets
        // null.
        val model = CircleIntroViewModel(
            answering { name -> if (name == "getMaximumMembersNum") Either.Value(5) else null },
            blank(AccountRepository::class.java),
            quietAnalytics(),
            blank(PreferenceStore::class.java),
            featureManager(),
        )
        shadowOf(Looper.getMainLooper()).idle()

        val limits = mutableListOf<Int>()
        val scope = MainScope()
        // Started after the load has finished, so this collector is the late observer.
        model.landingPageState.onEach { limits += it.fourth }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one value, 5: the late collector gets the loaded limit and no earlier default
        // before it.
        assertEquals(listOf(5), limits)
        // Cancelling the MainScope stops the collector so that it does not outlive the test.
        scope.cancel()
    }
}
