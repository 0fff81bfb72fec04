/*
 * Keeps o1.b_2.c's result for BarcodeImageContent; the result of the ScaffoldPreviewContent call
 * in init is discarded.
 */
package app.register

object BarcodeComposables {
    val barcodeContent: o1.a_2 = o1.b_2.c(-1913726041, BarcodeImageContent, false)

    init {
        o1.b_2.c(1701958212, ScaffoldPreviewContent, false)
    }
}
