/*
 * Lazily builds a lookup trace line with the formatted type and qualifier, for searching other
 * scopes.
 */
package inject

import kotlin.jvm.internal.Lambda
import naming.TypeNameFormatter
import qualifiers.Qualifier
import types.TypeKey

class OtherScopesLookupLog(val type: TypeKey<*>, val qualifier: Qualifier?) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        "- lookup? t:'${TypeNameFormatter.format(type)}' - q:'${qualifier}' look in other scopes"
}
