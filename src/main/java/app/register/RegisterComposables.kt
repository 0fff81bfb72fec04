/*
 * Keeps o1.b_2.c's result for RegisterTitleContent; the RegisterPreviewContent call in init keeps
 * no result.
 */
package app.register

object RegisterComposables {
    val registerContent: o1.a_2 = o1.b_2.c(-1467952651, RegisterTitleContent, false)

    init {
        o1.b_2.c(1048659441, RegisterPreviewContent, false)
    }
}
