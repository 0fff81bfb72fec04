package account

import api.LoginResponse
import app.di.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

internal suspend fun FlowCollector<MviEvent>.loginCoroutine(
    repo: AccountRepository2,
    username: String,
    password: String,
) {
    // Any validation issue stops the login before session setup; each issue is emitted with its
    // position.
    val issues = AccountRepository2.validateUsername(username)
    if (issues.isNotEmpty()) {
        for ((index, issue) in issues.withIndex()) {
            emit(AccountRepository2.toPageRange(repo, index, issue))
        }
        return
    }
    emit(MviEvent.Idle)
    AccountRepository2.prepareSession(repo, username)
    val event = MviEvent.runCatchingSuspend { repo.sessionApi.login(username, password) }
    if (event is MviEvent.Succeeded) {
        val response = event.data as LoginResponse?
        val profileId = response?.patientProfile?.profileId
        // A null profile id is recorded as the literal text "null".
        repo.analytics.setUserId("$profileId")
        repo.trackMonitorRegistration(event.data, password)
        emit(event)
        repo.analytics.track(AnalyticsEvent.ServerLoginSuccess)
        return
    }
    if (event is MviEvent.Failed) {
        var failed = event
        // Remap specific server failure codes before reporting them
        when (failed.code) {
            133 ->
                failed = MviEvent.Failed.withCode(failed, 108)
            143 ->
                failed = MviEvent.Failed.withCode(failed, 107)
        }
        // Analytics receive the remapped code, the same one collectors see.
        repo.analytics.track(AnalyticsEvent.LoginFailed(failed.code))
        emit(failed)
    }
}
