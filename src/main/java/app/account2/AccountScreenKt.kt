package app.account2

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import account.AccountStore
import account.ErrorStatus
import com.brisatro.myzio.android.common.AnalyticsTracking
import app.di.AnalyticsEvent
import errors.FirstFieldError
import mvi.StoreState
import app.symptoms.DefaultClickButton

/**
 * The account form: three remembered text fields, field errors taken from the store state, a
 * snackbar host, and DefaultClickButton while the store is in progress.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun AccountScreen(
    changedBits: Int,
    defaultBits: Int,
    composer: Composer,
    modifier: Modifier?,
    accountStore: AccountStore,
    onBack: (() -> Unit)?,
    onError: ((String) -> Unit)?
) {
    // Every path must reach endRestartGroup at the end. That is where the restart lambda gets
    // registered.
    val startedComposer = composer.startRestartGroup(-611490612)
    // Set bits in defaultBits mark parameters that take their default value
    val screenModifier = if (defaultBits and 1 != 0) Modifier else modifier
    // Bits 4 and 8 select the default back and error callbacks. Bit 2 is never tested, because
    // accountStore has no default.
    val backAction = if (defaultBits and 4 != 0) EmptyLambda else onBack
    val errorAction = if (defaultBits and 8 != 0) EmptyStringLambda else onError
    AnalyticsTracking.TrackEvent(AnalyticsEvent.ViewChangePassword, null, startedComposer, 0b0001000, 2)
    val focusManager = startedComposer.consume(LocalFocusManager)
    val appContext = startedComposer.consume(LocalContext)
    val accountState = d8.n6_2.v(accountStore.state, startedComposer)

    startedComposer.startReplaceableGroup(773894976)
    startedComposer.startReplaceableGroup(-492369756)
    val scopeSlot = startedComposer.rememberedValue()
    // The scope holder is created on first composition only. The same coroutine scope then
    // survives every recomposition.
    val scopeHolder = if (scopeSlot === Composer.Empty) a1.l0_2.f(h1.x0_2.h(startedComposer), startedComposer) else scopeSlot
    startedComposer.endReplaceableGroup()
    val coroutineScope = (scopeHolder as h1.n0_2).f
    startedComposer.endReplaceableGroup()

    // Each field's state is created once and remembered, so typed text persists across
    // recompositions. These groups are matched by position, so their order must stay fixed.
    startedComposer.startReplaceableGroup(-492369756)
    var firstNameSlot = startedComposer.rememberedValue()
    if (firstNameSlot === Composer.Empty) {
        firstNameSlot = mutableStateOf("")
        startedComposer.updateRememberedValue(firstNameSlot)
    }
    startedComposer.endReplaceableGroup()
    val firstNameState = firstNameSlot as MutableState<String>

    startedComposer.startReplaceableGroup(-492369756)
    var lastNameSlot = startedComposer.rememberedValue()
    if (lastNameSlot === Composer.Empty) {
        lastNameSlot = mutableStateOf("")
        startedComposer.updateRememberedValue(lastNameSlot)
    }
    startedComposer.endReplaceableGroup()
    val lastNameState = lastNameSlot as MutableState<String>

    startedComposer.startReplaceableGroup(-492369756)
    var emailSlot = startedComposer.rememberedValue()
    if (emailSlot === Composer.Empty) {
        emailSlot = mutableStateOf("")
        startedComposer.updateRememberedValue(emailSlot)
    }
    startedComposer.endReplaceableGroup()
    val emailState = emailSlot as MutableState<String>

    val stateValue = accountState.value as StoreState
    // Only the first FirstFieldError in the list is used. If there is none, the resolver is null.
    val firstErrorValue = stateValue.errors.firstOrNull { it is FirstFieldError } as? FirstFieldError
    val firstErrorResolver = firstErrorValue?.resolver
    val secondErrorValue = a1.r2_2.q(accountState.value as StoreState)
    val secondErrorResolver = secondErrorValue?.resolver
    val thirdErrorValue = a1.r2_2.p(accountState.value as StoreState)
    val thirdErrorResolver = thirdErrorValue?.resolver

    startedComposer.startReplaceableGroup(-492369756)
    // The snackbar host state is remembered, so queued messages are not lost when the screen
    // recomposes.
    var snackbarSlot = startedComposer.rememberedValue()
    if (snackbarSlot === Composer.Empty) {
        snackbarSlot = SnackbarHostState()
        startedComposer.updateRememberedValue(snackbarSlot)
    }
    startedComposer.endReplaceableGroup()
    val snackbarHostState = snackbarSlot as SnackbarHostState

    val currentStatus = (accountState.value as StoreState).status as? ErrorStatus
    // This effect is keyed on the error slot. The key is null whenever the status is not an
    // ErrorStatus.
    h1.x0_2.b(currentStatus?.errorSlot, ErrorMessageEffect(accountState, errorAction, appContext), startedComposer)
    h1.x0_2.e(a1.r2_2.n(accountState.value as StoreState), ChangePasswordSnackbarEffect(appContext, snackbarHostState, accountState, null), startedComposer)

    startedComposer.startReplaceableGroup(-2086201757)
    // The surrounding group keeps the slot structure the same whether or not the button is shown.
    if ((accountState.value as StoreState).inProgress) {
        DefaultClickButton(null, startedComposer, 0, 1)
    }
    startedComposer.endReplaceableGroup()

    Scaffold(
        screenModifier,
        null,
        o1.b_2.b(startedComposer, 1522831271, TitleButtonLambda(changedBits, backAction)),
        null,
        null,
        null,
        0,
        false,
        null,
        false,
        null,
        0.0f,
        0L,
        0L,
        0L,
        0L,
        0L,
        o1.b_2.b(
            startedComposer,
            -553237042,
            PasswordFormContent(
                firstErrorResolver,
                firstNameState,
                secondErrorResolver,
                lastNameState,
                thirdErrorResolver,
                emailState,
                focusManager,
                snackbarHostState,
                accountStore,
                coroutineScope
            )
        ),
        startedComposer,
        changedBits and 14 or 384,
        12582912,
        131066
    )
    // endRestartGroup may return null, and then no restart is registered. The wrapper gets
    // already-defaulted arguments plus the same default bits.
    startedComposer.endRestartGroup()?.updateScope(AccountScreenWrapper(changedBits, defaultBits, screenModifier, accountStore, backAction, errorAction))
}
