package com.alsaria.zap.inbox.support

/**
 * The rows of the support tab's common-issues list: an article (or, with [ArticleModel.visitHelpCentre],
 * the row that opens the help centre) or a loading placeholder.
 */
sealed class ArticleItem {
    data class ArticleModel(
        val id: String? = null,
        val title: String? = null,
        val url: String? = null,
        val visitHelpCentre: Boolean = false,
    ) : ArticleItem()

    data class Loading(val animate: Boolean = true) : ArticleItem()
}
