/*
 * Builds logOutButton and a private value with o1.b_2.c.
 */
package app.account2

private val logOutPreviewLambda =
    o1.b_2.c(-1541224645, LogOutPreviewLambda, false)

val logOutButton = o1.b_2.c(122794028, LogOutButtonLambda, false)
