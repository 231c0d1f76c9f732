/*
 * Checks how RejectReason.fromJson turns a reason JSON object into a code and a list of details.
 * Robolectric runs it so that the Android org.json classes behave as on a device.
 */
package com.ixrerex.core.models.automation

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RejectReasonTest {

    /** The first detail's code stands for the rejection; without details the general code does. */
    @Test
    fun codeIsTheFirstDetailCodeElseTheReasonCode() {
        val detailed = RejectReason.fromJson(JSONObject(
            """{"reasonCode":"R1","details":[{"label":"Glare","reasonDetailCode":"D7"},{"reasonDetailCode":"D8"}]}"""))
        val plain = RejectReason.fromJson(JSONObject("""{"reasonCode":"R1"}"""))

        assertEquals("D7", detailed.code)
        // The details keep their JSON order. A detail without a "label" key reads with an empty
        // label.
        assertEquals(listOf(ReasonDetail("Glare", "D7"), ReasonDetail("", "D8")), detailed.details)
        assertEquals("R1", plain.code)
    }
}
