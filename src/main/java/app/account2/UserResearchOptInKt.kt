/*
 * Exposes the success and title lambdas and keeps the error lambda private, each wrapped by
 * o1.b_2.c.
 */
package app.account2

private val userResearchErrorLambda =
    o1.b_2.c(-2006433357, UserResearchErrorLambda, false)

val userResearchSuccess = o1.b_2.c(961961999, UserResearchSuccessLambda, false)

val userResearchTitle = o1.b_2.c(-1659991978, UserResearchTitleLambda, false)
