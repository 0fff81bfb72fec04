/*
 * Builds the profile event flow from the cached profile and a fresh server fetch. With a cached
 * profile it emits Idle, requests the profile by the cached id, stores any returned session token
 * and profile, and emits a ProfileBundle event. With no cached profile, or when the mapped
 * response is null, it emits Failed, so a profile must already be cached for a fetch to happen.
 */
package app.profile

import app.di.AppInfo
import app.di.BiometricsManager
import app.monitor.api.Requester
import app.monitor.api.ProfileService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent
import mvi.map
import session.SessionManager

class ProfileRepository(
    private val remoteSource: ProfileService,
    private val requestExecutor: Requester,
    private val cache: ProfileCache,
    private val analytics: SessionManager,
    private val profileStoreSource: BiometricsManager,
    private val appInfo: AppInfo,
) : ProfileSource {
    override fun getProfile(): Flow<MviEvent<*>> {
        return flow {
            // Only the cached id is needed for the request; without it nothing is fetched.
            val profile = cache.get()
            if (profile != null) {
                emit(MviEvent.Idle)
                val response = requestExecutor
                    .fetchFromService { token ->
                        remoteSource.getProfile(token, profile.id)
                    }
                val event = response
                    .map { data ->
                        data
                            ?.sessionToken
                            ?.let { token ->
                                analytics.saveSession(token, null)
                            }
                        // Storing a fresh profile whose id differs from the cached one clears the
                        // stored tables first, as ProfileCache.set does.
                        data
                            ?.patientProfile
                            ?.let { profile ->
                                cache.set(profile)
                            }
                        // When the response holds no profile, names come from the cached copy, but
                        // patientProfile in the bundle stays null, so the mapper yields
                        // ProfileNotAvailable.
                        val patient = data
                            ?.patientProfile
                                ?: profile
                        // True only with an active monitor that has a non-empty serial number and
                        // allows symptom entry; no active monitor gives false.
                        val loggingEnabled = patient
                            .activeMonitor
                            ?.run {
                                serialNumber.isNotEmpty() && symptomEntryAllowed
                            }
                            ?:false
                        ProfileBundle(
                            patientProfile = data?.patientProfile,
                            firstName = patient.firstName,
                            lastName = patient.lastName,
                            symptomLoggingEnabled = loggingEnabled,
                            biometricsEnabled = profileStoreSource.isBiometricEnabled(),
                            appVersion = appInfo.appVersion(),
                        )
                    }
                // A null event falls through to the Failed emission below, while the return ends
                // the flow after a successful event.
                if (event != null) {
                    emit(event)
                    return@flow
                }
            }

            emit(MviEvent.Failed())
        }
    }
}
