package app.sharing

import android.app.Application
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryShareFileTest {

    /** A downloaded background that is not an image gives no scaled bitmap. */
    @Test
    fun aFileThatIsNotAnImageScalesToNoBitmap() {
        // As on a device, data that is not an image decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val file = File.createTempFile("background", ".png").apply { writeText("not an image"); deleteOnExit() }
        val shareFile = StoryShareFile("image/png", Background.BackgroundImage("https://example.com/background.png"), file)

        assertNull(shareFile.loadScaledBitmap(100, 100))
    }
}
