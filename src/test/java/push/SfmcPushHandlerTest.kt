/*
 * Checks that SfmcPushHandler hands messages tagged _sid SFMC to the Salesforce Marketing Cloud
 * SDK and passes a new FCM token to it. For a chatbot message it returns false and hands nothing
 * to the SDK. The SDK's push message manager is read back through SFMCSdk.requestSdk.
 */
package push

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SfmcPushHandlerTest {

    private val handler = SfmcPushHandler()

    /**
     * Copies the SDK's handled messages; the list stays empty if the callback has not run by the
     * time this returns.
     */
    private fun handled(): List<RemoteMessage> {
        var messages: List<RemoteMessage> = emptyList()
        SFMCSdk.requestSdk { sdk -> sdk.mp { messages = it.pushMessageManager.handledMessages.toList() } }
        return messages
    }

    @Test
    fun marketingCloudPushReachesTheSdkAndTokenFollows() {
        val message = RemoteMessage.Builder("app@fcm")
            .addData("_sid", "SFMC")
            .addData("alert", "Sua sacola expira em breve")
            .build()

        assertTrue(handler.handleMessage(message))
        assertEquals("Sua sacola expira em breve", handled().last().data["alert"])

        handler.onToken("fcm-token-2")
        SFMCSdk.requestSdk { sdk -> sdk.mp { assertEquals("fcm-token-2", it.pushMessageManager.pushToken) } }
    }

    @Test
    fun otherPushesAreLeftToTheOtherHandlers() {
        // Compared by count, because the list may already hold messages from before this test.
        val before = handled().size
        val chatbot = RemoteMessage.Builder("app@fcm").addData("conversation_id", "c-1").build()

        assertFalse(handler.handleMessage(chatbot))
        assertEquals(before, handled().size)
    }
}
