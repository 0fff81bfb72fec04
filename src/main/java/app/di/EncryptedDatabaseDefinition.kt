/*
 * Opens the app's SQLDelight database through SQLCipher, giving SupportFactory the output of
 * KeyManager.deriveKey() as the passphrase. The definition is registered as a singleton, so the
 * key is derived when that one driver is first created.
 */
package app.di

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.queries.AppDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import net.sqlcipher.database.SupportFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedDatabaseDefinition : Function2<Scope, ParametersHolder, SqlDriver> {
    override fun invoke(scope: Scope, binding: ParametersHolder): SqlDriver {
        val context = scope.get<Context>()
        val keyManager = scope.get<KeyManager>()
        // SQLCipher opens the database with the key manager's passphrase
        val factory: SupportSQLiteOpenHelper.Factory = SupportFactory(keyManager.deriveKey())
        // The driver callback creates the AppDatabase schema on a new file and runs its migrations
        // when the schema version rises.
        val openHelper =
            factory.create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("myzio.db")
                    .callback(AndroidSqliteDriver.Callback(AppDatabase.Schema)).noBackupDirectory(false).build(),
            )
        return AndroidSqliteDriver(openHelper)
    }

}
