/*
 * Replacement for SQLCipher's open helper factory (net.zetetic:sqlcipher-android), whose native
 * library cannot run here. Only the constructors the SDK calls: the database is opened by
 * Android's own SQLite through androidx.sqlite's framework helper. Android's SQLite has no
 * encryption, so the passphrase is taken but the file is not encrypted with it.
 */
package net.zetetic.database.sqlcipher;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final boolean enableWriteAheadLogging;
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
        this(password, null, false);
    }

    /**
     * @param hook SQLCipher's key hook; Android's SQLite takes no key, so none is run.
     */
    public SupportOpenHelperFactory(byte[] password, Object hook, boolean enableWriteAheadLogging) {
        this.enableWriteAheadLogging = enableWriteAheadLogging;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper helper = delegate.create(configuration);
        if (enableWriteAheadLogging) {
            helper.setWriteAheadLoggingEnabled(true);
        }
        return helper;
    }
}
