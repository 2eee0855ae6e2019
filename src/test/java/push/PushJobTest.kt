package push

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import backend.NorsaniaBackend
import com.google.firebase.messaging.RemoteMessage
import com.norsania.norsania.app.NorsaniaFCMHandler
import com.norsania.norsania.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.appOn

/**
 * A push from the app's start: the chat's reply reaches the app's FCM service (its push handlers as the component
 * injects them), which posts the chat notice; its tap opens the main screen on that conversation.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aChatReplyPushShowsItsNoticeThatOpensTheConversation() {
        appOn(backend)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(NorsaniaFCMHandler::class.java).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("conversation_id", "c-77")
            putString("gcm.n.e", "1") // a notification message, as FCM delivers one
            putString("gcm.n.title", "Ana")
            putString("gcm.n.body", "Seu pedido saiu")
        }))

        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nova mensagem no chat", shadowOf(notice).contentTitle)
        assertEquals("Ana: Seu pedido saiu", shadowOf(notice).contentText)
        val opens = shadowOf(notice.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("c-77", opens.getStringExtra("EXTRA_CONVERSATION_ID"))
    }

    @Test
    fun aChatPushWithoutTitleOrBodyPostsNoNotice() {
        appOn(backend)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(NorsaniaFCMHandler::class.java).create().get()

        // the chat's push with its conversation but no text to show
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("conversation_id", "c-78") }))

        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
