package mvi

// MviState under the names the account screens read it by: the state (StoreState), its errors and
// its model (status).
typealias StoreState = MviState<*>

val MviState<*>.errors: List<MviError> get() = error

val MviState<*>.status: Any? get() = model
