/*
 * Mapper that ignores its input and always returns null.
 */
package app.symptoms2

val NullResultMapper: (Any?) -> Any? = { null }
