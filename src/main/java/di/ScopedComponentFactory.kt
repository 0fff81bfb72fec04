/*
 * Serves two jobs, chosen by the constructor. get() reads providers from the three slots and
 * builds an i_2 from a Context and two d7.a_2 values. createEagerInstances() passes every
 * registered entry a new instance-context object made from the stored koin, then empties the
 * registry.
 */
package di

import android.content.Context
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import di.i_2

/**
 * Three shared slots whose meaning depends on the constructor used: a provider-backed
 * factory, an instance context (koin, scope, extras), or a registry of eager instances.
 */
class ScopedComponentFactory : w6.b_2<Any> {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Only the context provider comes from the caller; the other two providers are fixed
     * singletons.
     */
    constructor(contextProvider: w6.c_2) {
        val firstSource = d7.b_2.a_2.a
        val secondSource = d7.c_2.a_2.a
        first = contextProvider
        second = firstSource
        third = secondSource
    }

    constructor(koin: ph.b_2, scope: ai.h_2, extras: xh.a_2?) {
        first = koin
        second = scope
        third = extras
    }

    constructor(_koin: ph.b_2) {
        first = _koin
        second = ConcurrentHashMap<Any, Any>()
        third = HashSet<Any>()
    }

    constructor()

    /**
     * Works only on an object built with the koin-only constructor; clearing the set afterwards
     * means a second call creates nothing.
     */
    fun createEagerInstances() {
        val eagerInstances = third as HashSet<*>
        if (eagerInstances.isEmpty().not()) {
            if ((first as ph.b_2).c.c(vh.b_2.DEBUG))
                (first as ph.b_2).c.a("Creating eager instances ...")
            val koin = first as ph.b_2
            val scope = ScopedComponentFactory(koin, koin.a.b, null)
            eagerInstances.forEach { (it as uh.c_2<*>).b(scope) }
        }
        (third as HashSet<*>).clear()
    }

    /**
     * Works only after the provider constructor; with any other constructor, the casts fail.
     */
    override fun get(): Any {
        val context = (first as if_.a_2<*>).get() as Context
        val firstDependency = (second as if_.a_2<*>).get() as d7.a_2
        val secondDependency = (third as if_.a_2<*>).get() as d7.a_2
        return i_2(context, firstDependency, secondDependency)
    }
}
