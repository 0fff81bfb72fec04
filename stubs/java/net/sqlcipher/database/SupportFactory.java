// Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher). SQLCipher is a
// native library (libsqlcipher.so) that can't run on the JVM, so this hands on to the plain framework
// SQLite open helper: the database file is NOT encrypted, and the passphrase (from KeyDerivation) is
// unused on the JVM.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory plain = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return plain.create(configuration);
    }
}
