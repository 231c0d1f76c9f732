/*
 * Builds a ShortcutTopicCard in the app theme, gives it a title and compares its description's
 * text colour with the text_primary colour resource.
 */
package com.alsaria.zap.ui.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutTopicCardTest {

    /** The card colours its description from the app theme's attributes, which it names by number. */
    @Test
    fun aTitledCardColoursItsDescriptionFromTheTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)
        val card = ShortcutTopicCard(context)
        // Setting the title is the only step before the check. The colour is then read from the
        // subtitleText view, not from the title.
        card.title = "Fuel"

        val description = card.findViewById<TextView>(R.id.subtitleText)!!
        // getColor resolves against the same themed context, so the two match only when the card's
        // colour resolves to text_primary under Theme_Zap.
        assertEquals(ContextCompat.getColor(context, R.color.text_primary), description.currentTextColor)
    }
}
