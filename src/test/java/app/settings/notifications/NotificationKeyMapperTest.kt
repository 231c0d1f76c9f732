package app.settings.notifications

import app.settings.SettingsLabel
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationKeyMapperTest {

    /** The marketing switches share one title, yet the email and the push one update their own keys. */
    @Test
    fun marketingSwitchesMapToTheirOwnKeys() {
        assertEquals(ReachNotificationKey.EmailMarketing, SettingsLabel.NotificationMarketingEmail.toReachKey())
        assertEquals(ReachNotificationKey.PushMarketingMobile, SettingsLabel.NotificationMarketingPush.toReachKey())
    }

    /** A label that is no notification switch has no key. */
    @Test(expected = IllegalStateException::class)
    fun aLabelThatIsNoNotificationSwitchThrows() {
        SettingsLabel.EnableFingerprint.toReachKey()
    }
}
