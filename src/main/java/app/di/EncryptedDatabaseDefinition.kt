package app.di

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.sqlcipher.database.SupportFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedDatabaseDefinition : Function2<Scope, ParametersHolder, rd.c_2> {
    override fun invoke(scope: Scope, binding: ParametersHolder): rd.c_2 {
        // The passphrase is read once here; the database is registered as a single, so it keeps
        // that key for the process lifetime.
        val context = scope.get<Context>()
        val keyManager = scope.get<KeyManager>()
        // SQLCipher opens the database with the key manager's passphrase
        val factory: SupportSQLiteOpenHelper.Factory = SupportFactory(keyManager.getPassphrase())
        val openHelper =
            factory.create(
                SupportSQLiteOpenHelper.Configuration(context, "myzio.db", qd.d_2.a_2(), false),
            )
        return qd.d_2(openHelper, null, 20)
    }

}
