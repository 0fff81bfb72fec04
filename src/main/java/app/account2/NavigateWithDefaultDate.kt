/*
 * Navigates to NavRoutes.defaultDateRoute after filling its {defaultDate} placeholder with the
 * date's epoch-day count, so the date travels as a whole number of days.
 */
package app.account2

import androidx.navigation.NavController
import kotlinx.datetime.toJavaLocalDate
import java.time.LocalDate

class NavigateWithDefaultDate(
    private val navController: NavController
) : (kotlinx.datetime.LocalDate?) -> Unit {
    override fun invoke(dateInfo: kotlinx.datetime.LocalDate?): Unit {
        // If there is no date, today's date is used.
        val targetDate = dateInfo?.toJavaLocalDate() ?: LocalDate.now()
        val routeTemplate = NavRoutes.defaultDateRoute
        // For 1970-01-11 the epoch day is 10, so "{defaultDate}" becomes "10".
        val defaultDateStr = targetDate.toEpochDay().toString()
        val targetRoute = routeTemplate.replace("{defaultDate}", defaultDateStr)
        navController.navigate(targetRoute)
        return Unit
    }
}
