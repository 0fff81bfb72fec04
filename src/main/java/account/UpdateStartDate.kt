package account

/**
 * Account intent that carries only the new start date.
 */
internal data class UpdateStartDate(val startDate: StartDate) : AccountIntent()
