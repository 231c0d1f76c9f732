/*
 * Injectable singleton holding one mutable topic string; clearTopic restores its initial value.
 */
package analytics.api

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TopicHolder @Inject constructor() {
    var topic: String = ""

    fun clearTopic() {
        topic = ""
    }
}
