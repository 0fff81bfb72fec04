package app.main

import com.brisatro.myzio.android.common.Destination

object VideoDetailsDestination : Destination("videoDetails?type={type}") {
    /**
     * The key "type" must match the {type} placeholder in the route string.
     */
    val arguments: List<f5.d_2> = a1.o0_2.a0(b8.v9_2.L("type", TypeArgumentConfig))

    object TypeArgumentConfig : (f5.g_2) -> Unit {
        override fun invoke(it: f5.g_2) {
            val navType = f5.d0_2.c
            val builder = it.a
            @Suppress("UNCHECKED_CAST")
            builder.a = navType as f5.d0_2<Any?>
            builder.b = false
        }
    }
}
