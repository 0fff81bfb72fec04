package app.di

/** The parameters a Koin definition receives. */
typealias Binding = org.koin.core.parameter.ParametersHolder
