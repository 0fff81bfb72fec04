/*
 * Declares fetching a patient's messages and updating one message by id; token and patientId come
 * in opposite orders.
 */
package app.monitor.api;

import api.MessageResponse;
import coroutines.Continuation;

public interface MessageApi {
    Object getMessages(String token, long patientId, Continuation continuation);

    Object updateMessage(long patientId, String token, String messageId,
            Continuation<? super MessageResponse> continuation);
}
