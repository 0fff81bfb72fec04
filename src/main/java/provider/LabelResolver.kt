/*
 * Defines a label that resolves to a String against an Android Context, plus singleton holders
 * that Java reaches through @JvmField. The companion's registry, REGISTRY and Registry fields all
 * point at the one Registry.instance. Its helpers build a string-resource text or resolve a label
 * inside a composition.
 */
package provider

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import provider.LabelResolver.Registry as RegistryClass

interface LabelResolver {
    fun resolveLabel(context: Context): String

    abstract class Instances {
        class Default : Instances() {
            companion object {
                @JvmField
                val instance = Default()
            }
        }
    }

    /**
     * Registry's own companion holds the single instance that the outer companion's fields read.
     */
    class Registry {
        companion object {
            @JvmField
            val instance = Registry()
            /**
             * This is the same object as Instances.Default.instance, not a new Default.
             */
            @JvmField
            val defaultInstance: Instances.Default = Instances.Default.instance
        }
    }

    companion object {
        @JvmField
        val registry: Registry = RegistryClass.instance

        @JvmField
        val REGISTRY: Registry = registry

        /** Java callers read LabelResolver.Registry as this field. */
        @JvmField
        val Registry: Registry = registry

        /** The text of a string resource. */
        fun resolve(registry: Registry, @StringRes key: Int): TextValue = TextValue.Resource(key)

        /** The label resolved against the composition's context. */
        @Composable
        fun resolveLabel(label: LabelResolver): String = label.asString()
    }
}
