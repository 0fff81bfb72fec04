package app.status

import mvi.MviIntent

/** What StatusComponent is asked to do. */
sealed class StatusIntent : MviIntent {
    /** Checks the status again: the server's version check and the local settings. */
    object Refresh : StatusIntent()

    /** Records an action that changes the status. */
    open class Update(val bundle: StatusAction) : StatusIntent()
}

/** The actions that change the status. */
enum class StatusAction {
    ONBOARDING_COMPLETED,
}

/** Onboarding has been finished. */
class OnboardingComplete : StatusIntent.Update(StatusAction.ONBOARDING_COMPLETED)

/** The repository StatusIntentHandler works through. */
interface StatusRepositoryContract {
    fun checkStatus(): kotlinx.coroutines.flow.Flow<mvi.MviEvent<StatusBundle>>

    fun perform(action: StatusAction): kotlinx.coroutines.flow.Flow<mvi.MviEvent<Unit>>
}


typealias StatusRepositoryImpl = StatusRepository
