/*
 * Runs a login as a stream of events. Each username issue is emitted with its index, and any issue
 * ends the flow. Otherwise it emits Idle, prepares the session and wraps the login call. On
 * success it identifies the profile id to analytics, records monitor registration, then emits and
 * tracks the success. Failure codes are remapped before they are tracked and emitted.
 */
package account

import api.LoginResponse
import app.di.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

internal suspend fun FlowCollector<MviEvent<*>>.loginCoroutine(
    repo: AccountRepository2,
    username: String,
    password: String,
) {
    val issues = repo.validateUsername(username)
    if (issues.isNotEmpty()) {
        for ((index, issue) in issues.withIndex()) {
            emit(repo.toPageRange(index, issue))
        }
        return
    }
    emit(MviEvent.Idle)
    repo.prepareSession(username)
    val event = MviEvent.runCatchingSuspend { repo.sessionApi.login(username, password) }
    if (event is MviEvent.Succeeded) {
        val response = event.data as LoginResponse?
        val profileId = response?.patientProfile?.id
        // A missing profile id is interpolated as the text null.
        repo.analytics.identify("$profileId", emptyMap())
        repo.trackMonitorRegistration(response, password)
        emit(event)
        repo.analytics.track(AnalyticsEvent.LoginSuccess)
        return
    }
    if (event is MviEvent.Failed) {
        var failed = event
        // Remap specific server failure codes before reporting them
        when (failed.code) {
            133 ->
                failed = failed.copy(code = 108)
            143 ->
                failed = failed.copy(code = 107)
        }
        repo.analytics.track(AnalyticsEvent.LoginFailed(failed.code))
        emit(failed)
    }
}
