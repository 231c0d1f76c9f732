/*
 * Implements ElteRo by passing article fetches and view-stat reports straight to ElteRoRepository.
 * It answers URL checks and URL parsing through GuideArticleUrl, using the locale held in
 * ElteRoSettings. It keeps no state beyond the two injected collaborators.
 */
package app.factory2

import eltero.ElteRo
import app.eltero.repository.ElteRoRepository
import guidekitmodel.Article
import guidekitmodel.ElteRoSettings
import javax.inject.Inject
import zendesk.guidekit.android.model.GuideArticleUrl
import zendesk.guidekit.android.model.GuideLocale

class DefaultElteRo @Inject constructor(
    private val elteRoRepository: ElteRoRepository,
    private val elteRoSettings: ElteRoSettings,
) : ElteRo {

    override suspend fun getArticle(articleId: Long, guideLocale: GuideLocale): Result<Article> =
        elteRoRepository.getArticle(articleId, guideLocale)

    override suspend fun sendArticleStatsView(articleId: Long, guideLocale: GuideLocale): Result<Unit> =
        elteRoRepository.sendArticleStatsView(articleId, guideLocale)

    /**
     * Validation and parsing both use elteRoSettings.locale, so a link for another locale is
     * judged by the configured one.
     */
    override fun isValidArticleUrl(url: String): Boolean =
        GuideArticleUrl.isValidGuideUrl(url, elteRoSettings.locale)

    /**
     * Any Exception from GuideArticleUrl.from comes back as a failed Result instead of being
     * thrown. Throwables that are not Exceptions, such as Errors, still propagate.
     */
    override fun parseArticleUrl(url: String): Result<GuideArticleUrl> = try {
        Result.success(GuideArticleUrl.from(url, elteRoSettings.locale))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
