/*
 * Persists proactive messages in a key-value store, keyed by each message's id as a string. Every
 * method suspends onto one private single-thread dispatcher, so storage calls never run
 * concurrently.
 */
package app.proactive

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.KeyValueStorage
import zendesk.conversationkit.android.model.ProactiveMessage

class ProactiveMessagingStorage(
    private val storage: KeyValueStorage
) {

    // Single-threaded dispatcher so that all storage access is serialized
    private val dispatcher =  Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Removes every entry in the backing storage.
     */
    suspend fun clear(){
        withContext(dispatcher){
            storage.clear()
        }
    }

    suspend fun clearProactiveMessage(messageId: Int){
        withContext(dispatcher){
            storage.remove("$messageId")
        }
    }

    /**
     * Uses the same key form as setProactiveMessage, so id 42 reads key "42"; returns null when
     * nothing is found.
     */
    suspend fun getProactiveMessage(messageId: Int): ProactiveMessage?{
        return withContext(dispatcher){
            storage.get("$messageId",ProactiveMessage::class.java)
        }
    }

    suspend fun setProactiveMessage(proactiveMessage: ProactiveMessage){
        return withContext(dispatcher){
            storage.put(
                "${proactiveMessage.id}",
                proactiveMessage,
                ProactiveMessage::class.java)
        }
    }


}
