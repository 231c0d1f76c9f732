/*
 * Checks the map-to-JSON helpers for analytics event properties. Keys become their param strings
 * and null values are dropped, and a map with nothing left gives null.
 */
package com.alsaria.zap.utils

import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsEventUtilsTest {

    @Test
    fun eventPropertiesAreKeyedByTheParamStringAndDropNullValues() {
        val json = mapOf(
            EventParam.STATION_ID to "s-1",
            EventParam.SOURCE to EventValue.SOURCE_MENU,
            EventParam.PEOPLE_EMAIL to null,
        ).paramsToJson()!!

        // PEOPLE_EMAIL maps to null and leaves no key, so only the two non-null params appear.
        assertEquals(setOf("station_id", "source"), json.keys().asSequence().toSet())
        assertEquals("s-1", json.getString("station_id"))
        // The comparison goes through toString, so it holds whatever type the stored value has.
        assertEquals(EventValue.SOURCE_MENU.toString(), json.get("source").toString())
    }

    @Test
    fun propertiesThatAreAllNullGiveNoJson() {
        // A map whose only value is null, and an empty map, both give null rather than an empty
        // object. Callers of paramsToJson and mapToJson must handle that null.
        assertNull(mapOf(EventParam.STATION_ID to null).paramsToJson())
        assertNull(emptyMap<String, Any?>().mapToJson())
    }
}
