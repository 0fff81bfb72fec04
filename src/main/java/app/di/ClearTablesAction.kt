package app.di

import com.squareup.sqldelight.TransactionWithoutReturn

internal class ClearTablesAction(
    private val database: Database,
) : Function1<TransactionWithoutReturn, Unit> {
    /**
     * The TransactionWithoutReturn argument is ignored; both tables are always cleared.
     */
    override fun invoke(p1: TransactionWithoutReturn) {
        // Empties the MonitorEntity and ProfileEntity tables
        database.database.monitorQueries.deleteAll()
        database.database.profileQueries.deleteAll()
    }

}
