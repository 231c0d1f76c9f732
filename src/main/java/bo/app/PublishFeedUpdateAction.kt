/*
 * Stores the JSON array as the feed with the given id and publishes the FeedUpdatedEvent that
 * updateFeed returns, unless it returns null.
 */
package bo.app

import com.braze.events.FeedUpdatedEvent
import org.json.JSONArray

internal class PublishFeedUpdateAction(
    private val feedManager: FeedManager,
    private val array: JSONArray,
    private val feedId: String,
) {
    operator fun invoke() {
        feedManager.feedStorage.updateFeed(feedId, array)?.let {
            feedManager.eventMessenger.publish(FeedUpdatedEvent::class.java, it)
        }
    }
}
