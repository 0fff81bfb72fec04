/*
 * Holds three values, each built by o1.b_2.c from a fixed number, a lambda object and false.
 */
package app.account2

private val dateFieldPreviewLambda =
    o1.b_2.c(1473495702, DateFieldPreviewLambda, false)

val dateFieldContent =
    o1.b_2.c(-210250190, DateFieldContentLambda, false)

val dateFieldData =
    o1.b_2.c(-1827351873, DateFieldDataLambda, false)
