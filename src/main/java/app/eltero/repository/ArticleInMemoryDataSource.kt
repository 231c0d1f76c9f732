/*
 * Holds articles in memory by id; a coroutine mutex serializes every read and write.
 */
package app.eltero.repository

import eventFlow.Article
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class ArticleInMemoryDataSource @Inject constructor() {
    private val articles = linkedMapOf<Long, Article>()
    private val mutex = Mutex()

    suspend fun getArticle(id: Long): Article? = mutex.withLock {
        articles[id]
    }

    suspend fun saveArticle(article: Article) = mutex.withLock {
        // Saving an existing id replaces its stored article.
        articles[article.id] = article
    }
}
