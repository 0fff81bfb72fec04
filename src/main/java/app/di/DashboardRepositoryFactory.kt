/*
 * Wraps the DashboardRepository resolved from the scope in a new DashboardIntentHandler on every
 * invocation.
 */
package app.di

import app.dashboard.DashboardIntentHandler
import app.dashboard.DashboardRepository
import inject.ResolutionScope

object DashboardRepositoryFactory : Function2<ResolutionScope, Binding, DashboardIntentHandler> {
    override fun invoke(scope: ResolutionScope, binding: Binding): DashboardIntentHandler =
        DashboardIntentHandler(scope.get<DashboardRepository>())
}
