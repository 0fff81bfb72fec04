/*
 * Defines the SQLite schema for the history, monitor and profile tables and creates one query
 * object per table, all on the same driver. Each query object receives this database, so its
 * binders and mappers can reach the adapters passed in here. Schema.create builds the current
 * layout on a fresh database. Schema.migrate replays only the steps between oldVersion and
 * newVersion, so both paths must end with the same columns in the same order.
 */
package app.database.queries

import app.adapter.ProtoWrapper
import app.entity.EntityDatabase
import app.entity.MonitorEntity
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * adapters supplies historyTypeAdapter, which encodes and decodes HistoryEntity.historyType.
 * monitorAdapter supplies the monitor type and order type label adapters that MonitorBinder and
 * MonitorCursorMapper use.
 */
class AppDatabase(
  driver: SqlDriver,
  public val adapters: ProtoWrapper,
  public val monitorAdapter: MonitorEntity.MonitorLabels
) : TransacterImpl(driver), EntityDatabase{

  public val historyQueries: HistoryQueries = HistoryQueries(this, driver)

  public val monitorQueries: MonitorQueries = MonitorQueries(this, driver)

  public val profileQueries: ProfileQueries = ProfileQueries(this, driver)

  public object Schema : SqlDriver.Schema {
    // The driver compares this value with the stored version to decide whether migrate runs; for
    // example, a database stored at version 4 reaches 5 through the syncError step alone.
    public override val version: Int
      get() = 5

    public override fun create(driver: SqlDriver) {
      driver.p0(null,
          """CREATE TABLE IF NOT EXISTS HistoryEntity (
    |    id INTEGER NOT NULL PRIMARY KEY,
    |    dateTime TEXT NOT NULL,
    |    serialNumber TEXT NOT NULL,
    |    duration INTEGER DEFAULT 0,
    |    activities TEXT,
    |    symptoms TEXT,
    |    historyType TEXT NOT NULL
    |)""".trimMargin(), null)
      driver.p0(null,
          """CREATE TABLE IF NOT EXISTS MonitorEntity (
    |    serialNumber TEXT NOT NULL PRIMARY KEY,
    |    id INTEGER NOT NULL,
    |    activeMonitor INTEGER NOT NULL DEFAULT 0,
    |    startDate TEXT,
    |    prescribedDuration INTEGER,
    |    monitorType TEXT NOT NULL,
    |    orderType TEXT,
    |    registrationVerified INTEGER NOT NULL DEFAULT 0,
    |    symptomEntryAllowed INTEGER NOT NULL DEFAULT 0
    |)""".trimMargin(), null)
      driver.p0(null,
          """CREATE TABLE IF NOT EXISTS ProfileEntity (
    |    id INTEGER NOT NULL PRIMARY KEY,
    |    birthdate TEXT NOT NULL,
    |    firstName TEXT NOT NULL,
    |    lastName TEXT NOT NULL,
    |    username TEXT NOT NULL,
    |    helpContentURL TEXT NOT NULL,
    |    registrationDateTime TEXT NOT NULL,
    |    researchConsent INTEGER NOT NULL DEFAULT 0,
    |    researchConsentDateTime TEXT NOT NULL
    |)""".trimMargin(), null)
      // These ALTER statements append activeMonitor, savedDateTime and syncError after
      // historyType, which gives HistoryEntity ten columns. The cursor mappers read those three at
      // positions 7, 8 and 9, and the insert binder binds ten values, so this order must not
      // change.
      driver.p0(null,
          "ALTER TABLE HistoryEntity ADD COLUMN activeMonitor INTEGER NOT NULL DEFAULT 0", null)
      driver.p0(null,
          "ALTER TABLE HistoryEntity ADD COLUMN savedDateTime TEXT DEFAULT NULL", null)
      driver.p0(null,
          "ALTER TABLE HistoryEntity ADD COLUMN syncError INTEGER DEFAULT NULL", null)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
      // Each block runs when the stored version is at or below its step and the target is above
      // it. Going from 2 to 5, for example, skips table creation and runs the three ALTER
      // statements in order.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.p0(null,
            """CREATE TABLE IF NOT EXISTS HistoryEntity (
        |    id INTEGER NOT NULL PRIMARY KEY,
        |    dateTime TEXT NOT NULL,
        |    serialNumber TEXT NOT NULL,
        |    duration INTEGER DEFAULT 0,
        |    activities TEXT,
        |    symptoms TEXT,
        |    historyType TEXT NOT NULL
        |)""".trimMargin(), null)
        driver.p0(null,
            """CREATE TABLE IF NOT EXISTS MonitorEntity (
        |    serialNumber TEXT NOT NULL PRIMARY KEY,
        |    id INTEGER NOT NULL,
        |    activeMonitor INTEGER NOT NULL DEFAULT 0,
        |    startDate TEXT,
        |    prescribedDuration INTEGER,
        |    monitorType TEXT NOT NULL,
        |    orderType TEXT,
        |    registrationVerified INTEGER NOT NULL DEFAULT 0,
        |    symptomEntryAllowed INTEGER NOT NULL DEFAULT 0
        |)""".trimMargin(), null)
        driver.p0(null,
            """CREATE TABLE IF NOT EXISTS ProfileEntity (
        |    id INTEGER NOT NULL PRIMARY KEY,
        |    birthdate TEXT NOT NULL,
        |    firstName TEXT NOT NULL,
        |    lastName TEXT NOT NULL,
        |    username TEXT NOT NULL,
        |    helpContentURL TEXT NOT NULL,
        |    registrationDateTime TEXT NOT NULL,
        |    researchConsent INTEGER NOT NULL DEFAULT 0,
        |    researchConsentDateTime TEXT NOT NULL
        |)""".trimMargin(), null)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        driver.p0(null,
            "ALTER TABLE HistoryEntity ADD COLUMN activeMonitor INTEGER NOT NULL DEFAULT 0", null)
      }
      if (oldVersion <= 3 && newVersion > 3) {
        driver.p0(null,
            "ALTER TABLE HistoryEntity ADD COLUMN savedDateTime TEXT DEFAULT NULL", null)
      }
      if (oldVersion <= 4 && newVersion > 4) {
        driver.p0(null,
            "ALTER TABLE HistoryEntity ADD COLUMN syncError INTEGER DEFAULT NULL", null)
      }
    }
  }
}

// Runs one statement that takes no parameters.
private fun SqlDriver.p0(
  identifier: Int?,
  sql: String,
  binders: (SqlPreparedStatement.() -> Unit)?,
) = execute(identifier, sql, 0, binders)
