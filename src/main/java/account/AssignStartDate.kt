/*
 * Intent holding a start date, which process passes to saveHistory.
 */
package account

import kotlinx.datetime.LocalDate

data class AssignStartDate(val startDate: LocalDate) : AccountIntent()
