package basicauth

import http.SettingsBuilder

public class BasicAuthConfig {
    /**
     * Returns false for every request unless replaced.
     */
    public var sendWithoutRequestCallback: (request: SettingsBuilder) -> Boolean = { false }

    // The username is never set, so the default loader always fails.
    public var _credentials: suspend () -> Credentials? = {
        throw UninitializedPropertyAccessException("lateinit property username has not been initialized")
    }
}
