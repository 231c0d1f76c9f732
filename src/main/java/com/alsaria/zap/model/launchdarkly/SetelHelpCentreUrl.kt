package com.alsaria.zap.model.launchdarkly

import android.util.Patterns
import com.google.gson.m_2
import com.alsaria.zap.Constants
import u5.c_2

data class SetelHelpCentreUrl(
    @c_2("url")
    val url: String? = null,
    @c_2("useCases")
    val useCases: m_2? = null,
) {
    fun getArticleUrl(useCase: Constants.HelpCentreUseCase): String? {
        val value = url.orEmpty()
        return if (value.isBlank()) {
            null
        } else {
            if (Patterns.WEB_URL.matcher(value).matches()) {
                value + "?utm_medium=mini&usecase=${useCase.value}"
            } else {
                null
            }
        }
    }
}
