/*
 * Intent value carrying one start date; equality compares only that date.
 */
package account

import kotlinx.datetime.LocalDate

internal data class UpdateStartDate(val startDate: LocalDate) : AccountIntent()
