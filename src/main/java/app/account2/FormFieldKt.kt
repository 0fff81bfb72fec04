/*
 * Holds three values, each built by o1.b_2.c from a fixed number, a lambda object and false.
 */
package app.account2

private val formPreviewLambda =
    o1.b_2.c(807619039, FormPreviewLambda, false)

val formFieldContent =
    o1.b_2.c(-1871324567, FormFieldContentLambda, false)

val formFieldData =
    o1.b_2.c(-620234250, FormFieldDataLambda, false)
