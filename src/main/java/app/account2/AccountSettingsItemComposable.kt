/*
 * Builds the account-settings block of a lazy list as a composable lambda. The block has a section
 * title, a change-password row and a delete-account row, with biometrics and push-notification
 * rows between them only while the loaded profile model is a UserProfile. Clicks go through small
 * action objects that carry the view model, scope, context and push state passed in here, so the
 * caller owns all of that state.
 */
package app.account2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R
import mvi.MviState
import app.profile.BaseProfile
import app.profile.UserProfile
import org.koin.androidx.compose.get
import account.AppViewModel
import app.di.BiometricsManager
import app.di.NotificationScheduler

/**
 * Calling this composes nothing; the returned lambda does the work when a LazyItemScope item
 * invokes it.
 */
fun AccountSettingsItemComposable(
    onChangePassword: () -> Unit,
    onDeleteAccount: () -> Unit,
    userState: State<MviState<BaseProfile>>,
    viewModel: AppViewModel,
    scope: fg.e0_2,
    context: Context,
    notificationPrefs: NotificationScheduler,
    pushEnabled: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    SettingsSectionTitle(stringResource(R.string.profile_account_settings))
    SettingsItem(stringResource(R.string.profile_change_password)) { onChangePassword() }

    val currentModel = userState.value.model as? UserProfile
    if (currentModel != null) {
        // Resolved from Koin during composition
        val biometricManager = get<BiometricsManager>()
        // When isBiometricAvailable() returns false the switch is left out entirely; otherwise it
        // shows currentModel.biometricsEnabled.
        if (biometricManager.isBiometricAvailable()) {
            SettingsSwitchItem(
                stringResource(R.string.profile_biometrics),
                currentModel.biometricsEnabled,
                BiometricsToggleAction(viewModel, scope)
            )
        }
        SettingsItem(
            stringResource(R.string.profile_push_notifications),
            PushNotificationsClickAction(context, notificationPrefs, pushEnabled)
        )
    }
    SettingsItem(
        stringResource(R.string.profile_delete_account),
        remember(onDeleteAccount) { RunCallbackAction(onDeleteAccount) }
    )
}
