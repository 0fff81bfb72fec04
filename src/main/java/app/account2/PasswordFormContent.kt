package app.account2

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.hints.newPasswordHint
import account.AccountStore
import app.symptoms.snackbarHost
import provider.LabelResolver
import app.textfield.PasswordField
import app.ui.buttons.PrimaryButton
import com.google.android.gms.internal.measurement.d6_2
import com.brisatro.myzio.android.R
import d8.n6_2

/**
 * Change-password form: three password fields, a snackbar host and a submit button.
 */
class PasswordFormContent(
    val currentPasswordError: LabelResolver?,
    val currentPassword: h1.n1_2<String>,
    val newPasswordError: LabelResolver?,
    val newPassword: h1.n1_2<String>,
    val confirmPasswordError: LabelResolver?,
    val confirmPassword: h1.n1_2<String>,
    val selection: w1.i_2,
    val snackbarHostState: c1.s3_2,
    val userRepository: AccountStore,
    val scope: fg.e0_2
) : Function3<t0.b1_2, h1.i_2, Int, Unit> {
    override fun invoke(it: t0.b1_2, composer: h1.i_2, flags: Int) {
        // When the masked flags equal 16 and composer.s() returns true, the whole form is skipped
        // and composer.x() runs.
        if (!((flags and 0x51) == 16 && composer.s())) {
            // Column layout node holding the form
            val semModifier = n6_2.I(t1.f.a_2.f, 36)
            composer.e(-483455358)
            val columnPolicy = t0.r_2.a(t0.e_2.c, t1.a_2.a_3.k, composer)
            composer.e(-1323940314)

            val localDensity = composer.w(LocalDensity) as l3.c_2
            val localLayoutDirection = composer.w(LocalLayoutDirection) as l3.l_2
            val localConfig = composer.w(LocalViewConfiguration) as ViewConfiguration

            val layoutNodeFactory = n2.g_2.a_2.b_4
            val layoutFactory = l2.t_2.a(semModifier)

            // If composer.v() is not an h1.d_2, a NullPointerException is thrown before the column
            // node is emitted.
            val isValidComposerCall = composer.v() is h1.d_2
            if (!isValidComposerCall) {
                n6_2.z()
                throw NullPointerException()
            }

            composer.r()
            if (composer.m()) {
                composer.J(layoutNodeFactory)
            } else {
                composer.B()
            }
            composer.u()

            a1.o0_2.w0(composer, columnPolicy, n2.g_2.a_2.e_4)
            a1.o0_2.w0(composer, localDensity, n2.g_2.a_2.d_4)
            a1.o0_2.w0(composer, localLayoutDirection, n2.g_2.a_2.f)
            val placeableFactory = d6_2.c(composer, localConfig, n2.g_2.a_2.g, composer)
            c1.c_2.f(0, layoutFactory, placeableFactory, composer, 2058660585)

            // 1. Current Password Field Group
            val currentPwdVal = currentPassword.value
            composer.e(-2055515805)
            val currentPwdLabel = androidx.fragment.app.n_2.e(R.string.change_password_label_current, composer, 443717172)
            // A null resolver gives a null error. The field then shows an empty helper, and its
            // error flag stays false.
            val currentPwdError = if (currentPasswordError == null) null else a1.o0_2.z0(currentPasswordError, composer)
            composer.G()

            composer.e(1157296644)
            // Each change handler is keyed on its own state object. A handler is rebuilt only when
            // that object changes or the slot is empty, so typing does not allocate a new handler.
            val hStateCurrent = composer.I(currentPassword)
            var hCurrent = composer.f()
            if (hStateCurrent || hCurrent == h1.i_2.a_2.a) {
                hCurrent = CurrentPasswordChangeHandler(currentPassword)
                composer.C(hCurrent)
            }
            composer.G()
            // Each field gets its own select action. The confirm field uses SelectItemAction,
            // which passes 6 to selection.i.
            PasswordField(
                currentPwdVal,
                null,
                currentPwdLabel,
                hCurrent as Function1<String, Unit>,
                CurrentFieldSelectAction(selection),
                currentPasswordError != null,
                currentPwdError ?: "",
                composer, 0, 2
            )

            // 2. New Password Field Group
            val newPwdVal = newPassword.value
            composer.e(-2055515805)
            val newPwdLabel = androidx.fragment.app.n_2.e(R.string.change_password_label_new, composer, 443717573)
            val newPwdError = if (newPasswordError == null) null else a1.o0_2.z0(newPasswordError, composer)
            composer.G()
            composer.e(443717554)
            // Without an error, the helper slot shows the new-password hint instead. The error
            // flag stays false, so the hint is not styled as an error.
            val newPwdHelper = newPwdError ?: a1.o0_2.z0(newPasswordHint(), composer)
            composer.G()

            composer.e(1157296644)
            val hStateNew = composer.I(newPassword)
            var hNew = composer.f()
            if (hStateNew || hNew == h1.i_2.a_2.a) {
                hNew = InvokeHandler(newPassword)
                composer.C(hNew)
            }
            composer.G()
            PasswordField(
                newPwdVal,
                null,
                newPwdLabel,
                hNew as Function1<String, Unit>,
                NewFieldSelectAction(selection),
                newPasswordError != null,
                newPwdHelper,
                composer, 0, 2
            )

            // 3. Confirm Password Field Group
            val confirmPwdVal = confirmPassword.value
            composer.e(-2055515805)
            val confirmPwdLabel = androidx.fragment.app.n_2.e(R.string.change_password_label_confirm, composer, 443718008)
            val confirmPwdError = if (confirmPasswordError == null) null else a1.o0_2.z0(confirmPasswordError, composer)
            composer.G()

            composer.e(1157296644)
            val hStateConfirm = composer.I(confirmPassword)
            var hConfirm = composer.f()
            if (hStateConfirm || hConfirm == h1.i_2.a_2.a) {
                hConfirm = PasswordTextChangeHandler(confirmPassword)
                composer.C(hConfirm)
            }
            composer.G()
            PasswordField(
                confirmPwdVal,
                null,
                confirmPwdLabel,
                hConfirm as Function1<String, Unit>,
                SelectItemAction(selection),
                confirmPasswordError != null,
                confirmPwdError ?: "",
                composer, 0, 2
            )

            val sepMod = t0.t_2.c(t1.f.a_2.f, 1.0f)
            composer.e(733328855)
            val bottomPolicy = t0.j_2.c(t1.a_2.a_3.a, false, composer)
            composer.e(-1323940314)
            val footerDensity = composer.w(LocalDensity) as l3.c_2
            val footerLayoutDirection = composer.w(LocalLayoutDirection) as l3.l_2
            val footerConfig = composer.w(LocalViewConfiguration) as ViewConfiguration
            val footerMacFactory = l2.t_2.a(sepMod)

            // The footer box repeats the check, and it reuses the column's layoutNodeFactory.
            if (composer.v() !is h1.d_2) {
                n6_2.z()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.J(layoutNodeFactory)
            } else {
                composer.B()
            }

            // a0.g_2.b takes the same policy, density, direction and configuration writes that the
            // column made one by one.
            c1.c_2.f(
                0,
                footerMacFactory,
                a0.g_2.b(
                    composer, composer, bottomPolicy, n2.g_2.a_2.e_4,
                    composer, footerDensity, n2.g_2.a_2.d_4,
                    composer, footerLayoutDirection, n2.g_2.a_2.f,
                    composer, footerConfig, n2.g_2.a_2.g, composer
                ),
                composer,
                2058660585
            )

            // Snackbar host
            snackbarHost(snackbarHostState, null, null, composer, 6, 6)

            composer.G()
            composer.H()
            composer.G()
            composer.G()

            // Footer Button Group
            composer.e(-2055515805)
            val buttonLabels = t7.a_2.I(R.string.change_password_button, composer)
            composer.G()

            // Enabled only when no field is blank
            val enabled = !dg.m_2.k0(currentPassword.value) &&
                    !dg.m_2.k0(newPassword.value) &&
                    !dg.m_2.k0(confirmPassword.value)

            PrimaryButton(
                buttonLabels,
                SubmitPasswordAction(userRepository, scope, currentPassword, newPassword, confirmPassword),
                null,
                enabled,
                composer, 0, 4
            )

            a0.i_2.g(composer)
            // Returning skips composer.x(), which runs only when the form was skipped.
            return
        }
        composer.x()
    }
}
