/*
 * Checks that the station list's search rule matches a station by its name from a two-word query.
 */
package app.dashboard.home

import com.alsaria.zap.db.model.Station
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test

/** The station list's search box. */
class StationListRuleTest {

    @Test
    fun aTwoWordQueryFindsTheStationOfThatName() {
        val station = Station(id = "s-1", name = "Jalan Ampang", address = "Kuala Lumpur", createdDate = Date(0), updatedDate = Date(0))

        // The query is lower case and cuts off the second word, so the match must ignore case and
        // accept a partial word.
        assertTrue(StationListRule(queryText = "jalan amp").matchesQuery(station))
    }
}
