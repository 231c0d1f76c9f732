package app.sharing

import android.app.Application
import app.model.UserAttributes
import com.alsaria.zap.referfriend.shareableattributes.ShareableAttributesImagePreview
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryShareFileTest {

    /** A downloaded background or sticker that is not an image gives no bitmap and no image. */
    @Test
    fun aFileThatIsNotAnImageGivesNoBitmap() {
        // As on a device, data that is not an image decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val file = File.createTempFile("background", ".png").apply { writeText("not an image"); deleteOnExit() }
        val shareFile = StoryShareFile("image/png", Background.BackgroundImage("https://example.com/background.png"), file)

        assertNull(shareFile.loadScaledBitmap(100, 100))
        val preview = ShareableAttributesImagePreview(shareFile, null, "#000000", UserAttributes(), null)
        assertNull(preview.renderStickerImage(RuntimeEnvironment.getApplication()))
        assertNull(preview.renderFullImage(RuntimeEnvironment.getApplication()))
    }
}
