/*
 * Checks which FCM data messages AdjustPushHandler claims. handleMessage returns true for a
 * message whose only data is adjust_purpose set to uninstall detection. It returns false for a
 * marketing push and for that same key with an alert added. message builds a RemoteMessage from
 * key-value pairs.
 */
package push

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustPushHandlerTest {

    private val handler = AdjustPushHandler(ApplicationProvider.getApplicationContext())

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("app@fcm").apply { data.forEach { addData(it.first, it.second) } }.build()

    @Test
    fun adjustUninstallProbeIsClaimedAndNeverShown() {
        assertTrue(handler.handleMessage(message("adjust_purpose" to "uninstall detection")))
    }

    @Test
    fun otherPushesAreLeftToTheOtherHandlers() {
        assertFalse(handler.handleMessage(message("_sid" to "SFMC", "alert" to "Sua sacola expira em breve")))
        assertFalse(handler.handleMessage(message("adjust_purpose" to "uninstall detection", "alert" to "oi")))
    }
}
