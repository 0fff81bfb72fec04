package app.di

internal class ClearTablesAction(
    private val database: Database,
) : Function1<pd.i_2, Unit> {
    /**
     * The pd.i_2 argument is ignored; both tables are always cleared.
     */
    override fun invoke(p1: pd.i_2) {
        // Empties the MonitorEntity and ProfileEntity tables
        database.database.monitorQueries.deleteAll()
        database.database.profileQueries.deleteAll()
    }

}
