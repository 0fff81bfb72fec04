/*
 * Writes each received string unchanged into state.value, replacing whatever was there before.
 */
package app.account2

import kotlin.jvm.internal.Lambda
import java.time.format.DateTimeFormatter

class DateFormatTextLambda(private val state: h1.n1_2<String>) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        val formatter: DateTimeFormatter = BIRTHDATE_FORMATTER
        state.value = p1
    }
}
