/*
 * Tests the message feature end to end: AppTestSupport signs in and provides the Koin graph, and
 * the stub server supplies the data. The test dispatches GetMessages and waits on the state flow
 * for MessagesAvailable. It then dispatches ConfirmMessage for the first message and checks both
 * the feature's model and the server's own record.
 */
package message

import app.AppTestSupport
import app.di.AppSettings
import app.monitor.api.MessageService
import kotlinx.coroutines.runBlocking
import mvi.MviState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MessageFeatureTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server; Koin is stopped
     * too, so the next test builds a fresh graph.
     */
    private val server = StubServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * Waits through AppTestSupport.awaitMain until [done] holds for the current state, then
     * returns that state.
     */
    private fun MessageFeature.awaitState(done: (MviState<out MessageViewState>) -> Boolean): MviState<out MessageViewState> {
        AppTestSupport.awaitMain(10_000) { done(state.value) }
        return state.value
    }

    @Test
    fun loadsThePatientsMessagesAndOpeningOneMarksItReadOnTheServer() = runBlocking {
        AppTestSupport.signIn()
        val koin = AppTestSupport.koin
        val settings = koin.get<AppSettings>()
        val feature = koin.get<MessageFeature>()

        feature.dispatch(GetMessages)
        val loaded = feature.awaitState { it.model is MessagesAvailable }.model as MessagesAvailable

        assertEquals(listOf("Welcome, Demo", "Logging your symptoms"), loaded.messages.map { it.subject })
        assertTrue(loaded.messages.none { it.isRead })
        assertEquals(2, loaded.unreadCount)

        val opened = loaded.messages.first().messageId
        feature.dispatch(ConfirmMessage(opened))
        // The wait ends once the unread count falls below 2, which means the confirm has been
        // reduced into the model.
        val confirmed = feature.awaitState { (it.model as MessagesAvailable).unreadCount < 2 }.model as MessagesAvailable

        assertEquals(1, confirmed.unreadCount)
        assertTrue(confirmed.messages.single { it.messageId == opened }.isRead)
        // Reads the server's list with the stored token and patient id 1001, so the read flag is
        // checked there and not only in local state.
        val onServer = koin.get<MessageService>().getMessages(settings.getString(AppSettings.AuthToken)!!, 1001L)
        assertTrue(onServer.messages.single { it.id == opened }.read)
    }
}
