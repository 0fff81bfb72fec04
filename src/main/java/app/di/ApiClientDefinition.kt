package app.di

import app.monitor.api.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object ApiClientDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, binding: ParametersHolder): Any {
        // Typed Any, this definition exposes only ApiClient's client property, never the ApiClient
        // wrapper itself.
        return ApiClient(
            scope.get<AppInfo>(),
            scope.get<w5.e_2>(parameters = { parametersOf(ApiClient::class.qualifiedName) }),
        ).client
    }

}
