/*
 * Registers the given module, then AppModules.module, then appModule with whatever KoinApplication
 * it is handed.
 */
package app.di

import org.koin.core.KoinApplication
import org.koin.core.module.Module

class KoinStartup(private val koinModule: Module) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        val moduleList = listOf(koinModule, AppModules.module, appModule)

        koinApplication.modules(moduleList)
    }
}
