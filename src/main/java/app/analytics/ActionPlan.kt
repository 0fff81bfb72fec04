package app.analytics

/** An onboarding page: the status area's ActionProvider under the name the onboarding graph uses. */
typealias ActionPlan = app.di.ActionProvider
