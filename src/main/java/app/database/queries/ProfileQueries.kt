/*
 * Reads, upserts and clears rows of the ProfileEntity table through SQLDelight's driver. Each
 * write then notifies the listeners that loadProfile registers, so live profile queries re-run.
 */
package app.database.queries

import java.util.concurrent.CopyOnWriteArrayList
import app.entity.ProfileEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

class ProfileQueries(
  val database: AppDatabase,
  val driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Listener list of loadProfile; ProfileListProvider returns it as is.
   */
  val profileQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  // Reads columns 0 to 8 in ProfileEntity order; only 1 in researchConsent reads as true.
  public fun loadProfile(): Query<ProfileEntity> = Query(-1826480135, profileQueryListeners,
      driver, "ProfileTable.sq", "loadProfile", """SELECT * FROM ProfileEntity""") { cursor ->
    ProfileEntity(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!! == 1L,
      cursor.getString(8)!!
    )
  }

  /**
   * Upserts one row: a row that clashes on a unique or primary key is replaced rather than raising
   * an error.
   */
  public fun saveProfile(
    id: Long,
    birthdate: String,
    firstName: String,
    lastName: String,
    username: String,
    helpContentURL: String,
    registrationDateTime: String,
    researchConsent: Boolean,
    researchConsentDateTime: String,
  ) {
    // Bind indexes start at 1 and follow the column order that loadProfile reads from index 0.
    driver.execute(1432925263,
        """INSERT OR REPLACE INTO ProfileEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9) {
      bindLong(1, id)
      bindString(2, birthdate)
      bindString(3, firstName)
      bindString(4, lastName)
      bindString(5, username)
      bindString(6, helpContentURL)
      bindString(7, registrationDateTime)
      // Stored as 1 or 0, so loadProfile's == 1L check reads true back as true and false as false.
      bindLong(8, if(researchConsent) 1L else 0L)
      bindString(9, researchConsentDateTime)
    }
    // Without this call, an observed loadProfile query would keep showing the old row.
    notifyQueries(1432925263, ProfileListProvider(this))
  }

  public fun deleteAll() {
    driver.execute(-1130612806, """DELETE FROM ProfileEntity""", 0)
    notifyQueries(-1130612806, ProfileListProvider(this))
  }
}
