/*
 * Loads or confirms the current user's messages as flows of MVI events. Each flow needs a cached
 * profile, emits Idle before calling the service, then emits the mapped result as a MessageBundle,
 * or Failed.
 */
package message

import app.logging.Logger2
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.MessageService
import app.profile.ProfileCache
import api.MessageResponse
import util.MapBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent
import mvi.map

internal class MessageRepository(
    private val remoteSource: MessageService,
    private val localSource: ConnectionGatedApi,
    private val cache: ProfileCache,
    logger: Logger2
) : MessageSource {
  override fun getMessages(): Flow<MviEvent<*>> = flow {
    val user = cache.get()
    // With no cached profile the flow emits Failed and ends without calling the service.
    if(user == null) {
      emit(MviEvent.Failed())
      return@flow
    }

    emit(MviEvent.Idle)

    // fetchFromService supplies the value passed as it, which getMessages takes first but
    // updateMessage takes second, after the user id.
    val resultState =  localSource.fetchFromService{remoteSource.getMessages(it, user.id) }
    val mappedState = resultState.map { response: MessageResponse? -> toMessageBundle(response) }
    // A null result from map is reported as Failed rather than passed on.
    if(mappedState == null)
      emit(MviEvent.Failed())
    else
      emit(mappedState)
  }

  override fun confirmMessage(messageId: String): Flow<MviEvent<*>> = flow {
    val user = cache.get()
    if(user == null) {
      emit(MviEvent.Failed())
      return@flow
    }

    emit(MviEvent.Idle)

    val resultState =  localSource.fetchFromService{remoteSource.updateMessage(user.id, it, messageId) }
    val mappedState = resultState.map { response: MessageResponse? -> toMessageBundle(response) }
    if(mappedState == null)
      emit(MviEvent.Failed())
    else
      emit(mappedState)
  }

  /**
   * A null response or null message list still yields a bundle, with null messages, which
   * MessageStateMapper shows as MessagesLoading rather than as an error.
   */
  private fun toMessageBundle(response: api.MessageResponse?): MessageBundle? {
    val messages = response?.messages?.map { notification -> notification.run {
      MessageDetails(
          id,
          subject,
          body,
          MapBuilder.toTimeStamp(createdAt),
          read
      )
    }}

    return MessageBundle(messages = messages)
  }
}
