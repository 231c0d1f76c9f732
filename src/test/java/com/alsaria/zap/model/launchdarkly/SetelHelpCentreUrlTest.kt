/*
 * getArticleUrl appends utm_medium=mini and the use case as query parameters to the configured
 * url. For example, EV_CHARGING_RECEIPT becomes usecase=ev_charging_receipt. It returns null when
 * the url is blank or is not a web link.
 */
package com.alsaria.zap.model.launchdarkly

import android.app.Application
import com.alsaria.zap.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetelHelpCentreUrlTest {
    @Test
    fun anArticleUrlCarriesTheUseCaseAndNeedsAWebUrl() {
        val useCase = Constants.HelpCentreUseCase.EV_CHARGING_RECEIPT

        assertEquals(
            "https://help.example.com/articles?utm_medium=mini&usecase=ev_charging_receipt",
            SetelHelpCentreUrl(url = "https://help.example.com/articles").getArticleUrl(useCase),
        )
        assertNull(SetelHelpCentreUrl(url = " ").getArticleUrl(useCase))
        assertNull(SetelHelpCentreUrl(url = "not a link").getArticleUrl(useCase))
    }
}
