/*
 * Loads help-center articles with their attachments, reusing an in-memory copy when its locale
 * matches and otherwise fetching both over HTTP, then caching the mapped result. Outcomes are
 * returned as Result values, with HTTP 404 and 401 turned into domain exceptions. It also reports
 * article views to the same API.
 */
package app.eltero.repository

import errors.ArticleNotFoundException
import errors.UnauthorizedAccessException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import mapper.ArticleMapper
import model.Article
import retrofit2.HttpException
import zendesk.guidekit.android.internal.rest.HelpCenterApi
import zendesk.guidekit.android.model.GuideLocale

internal class ElteRoRepository @Inject constructor(
    private val helpCenterApi: HelpCenterApi,
    @param:Named("IO_DISPATCHER") private val ioDispatcher: CoroutineDispatcher,
    private val articleInMemoryDataSource: ArticleInMemoryDataSource,
) {
    suspend fun getArticle(articleId: Long, guideLocale: GuideLocale): Result<Article> {
        // A cached article is only reused when it was fetched for the requested locale
        val inMemoryArticle = articleInMemoryDataSource.getArticle(articleId)
        if (inMemoryArticle != null && guideLocale.locale == inMemoryArticle.locale) {
            return Result.success(inMemoryArticle)
        } else {
            return coroutineScope {
                // Both requests are started before either is awaited, so the article and
                // attachment calls run concurrently.
                val articleAsync = async { helpCenterApi.getArticle(guideLocale.locale, articleId) }
                val attachmentsAsync = async {
                    helpCenterApi.getAttachments(
                        guideLocale.locale,
                        articleId,
                    )
                }

                try {
                    val articleDto = articleAsync.await()
                    val attachmentsDto = attachmentsAsync.await()
                    // Mapping the DTOs into an Article runs on the injected IO dispatcher rather
                    // than the caller's context.
                    val article = withContext(ioDispatcher) {
                        ArticleMapper.toArticle(articleDto, ArticleMapper.toAttachments(attachmentsDto))
                    }
                    // The cache is written only after both responses arrive and mapping succeeds.
                    articleInMemoryDataSource.saveArticle(article)
                    Result.success(article)
                } catch (e: HttpException) {
                    // For example, a 404 yields ArticleNotFoundException, while a 500 returns the
                    // original HttpException.
                    when (e.code()) {
                        404 -> Result.failure(ArticleNotFoundException(guideLocale.locale, articleId))
                        401 -> Result.failure(UnauthorizedAccessException(guideLocale.locale, articleId))
                        else -> Result.failure(e)
                    }
                } catch (e: Exception) {
                    // Other failures, such as mapping errors, are also returned as a failed Result
                    // instead of being thrown.
                    Result.failure(e)
                }
            }
        }
    }

    suspend fun sendArticleStatsView(articleId: Long, guideLocale: GuideLocale): Result<Unit> {
        // Any exception from the view report becomes a failed Result, and success carries only
        // Unit.
        return try {
            helpCenterApi.sendArticleStatsView(articleId, guideLocale.locale)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
