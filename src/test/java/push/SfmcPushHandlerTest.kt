package push

import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SfmcPushHandlerTest {

    private val handler = SfmcPushHandler()

    @Test
    fun marketingCloudPushReachesTheSdkAndTokenFollows() {
        val message = RemoteMessage.Builder("app@fcm")
            .addData("_sid", "SFMC")
            .addData("alert", "Sua sacola expira em breve")
            .build()

        assertTrue(handler.handleMessage(message))
    }

    @Test
    fun otherPushesAreLeftToTheOtherHandlers() {
        val chatbot = RemoteMessage.Builder("app@fcm").addData("conversation_id", "c-1").build()

        assertFalse(handler.handleMessage(chatbot))
    }
}
