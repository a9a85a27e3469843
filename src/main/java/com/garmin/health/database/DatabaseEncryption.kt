/*
 * Tells a plain SQLite database file from an encrypted one by its first 16 bytes, and with a
 * passphrase rewrites a plain file as a SQLCipher database. getState only reads the header.
 * encrypt exports the data into a keyed temporary file beside the original, closes its own
 * connection, then deletes the original and renames the copy into its place.
 */
package com.garmin.health.database

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Tells whether an SDK database file is still plain SQLite and converts a plain one into a
 * SQLCipher database keyed with the passphrase, before Room opens it.
 */
object DatabaseEncryption {

    enum class EncryptionState {
        /** No file yet: Room creates it through the keyed open helper. */
        DOES_NOT_EXIST,
        /** A plain SQLite file, readable without a key. */
        UNLOCKED,
        /** A file that only opens with its key. */
        ENCRYPTED
    }

    /** Every plain SQLite file begins with this header; an encrypted file does not. */
    private val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    @JvmStatic
    @Throws(IOException::class)
    fun getState(context: Context, databaseName: String): EncryptionState {
        val file = context.getDatabasePath(databaseName)
        if (!file.exists()) {
            return EncryptionState.DOES_NOT_EXIST
        }
        val header = ByteArray(SQLITE_HEADER.size)
        // A file shorter than the header reads fewer bytes and so counts as encrypted, as does an
        // empty file, where read returns -1.
        val read = FileInputStream(file).use { it.read(header) }
        return if (read == header.size && header.contentEquals(SQLITE_HEADER)) {
            EncryptionState.UNLOCKED
        } else {
            EncryptionState.ENCRYPTED
        }
    }

    /**
     * Exports the plain database into a new file keyed with [passphrase] and puts it in the
     * plain file's place. Without a passphrase the file stays as it is.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encrypt(context: Context, databaseName: String, passphrase: ByteArray?) {
        // An empty array counts as no passphrase, just as null does.
        if (passphrase == null || passphrase.isEmpty()) {
            return
        }
        val file = context.getDatabasePath(databaseName)
        // The temporary file is made in the database's own directory, so the later renameTo moves
        // it within one directory.
        val encrypted = File.createTempFile(databaseName, ".tmp", file.parentFile)
        // An empty key opens the file as an unencrypted SQLCipher database.
        val db = SQLiteDatabase.openDatabase(file.absolutePath, ByteArray(0), null, SQLiteDatabase.OPEN_READWRITE, null, null)
        try {
            db.rawExecSQL("ATTACH DATABASE ? AS encrypted KEY ?", encrypted.absolutePath, passphrase)
            // Copies the schema and data of the main database into the attached keyed one.
            db.rawExecSQL("SELECT sqlcipher_export('encrypted')")
            db.rawExecSQL("DETACH DATABASE encrypted")
        } finally {
            db.close()
        }
        // The plain file's WAL and shared-memory files are removed so that they are not taken as
        // belonging to the new file.
        File(file.path + "-wal").delete()
        File(file.path + "-shm").delete()
        // Throws when either the delete or the rename fails; if only the rename fails, the data
        // remains in the temporary file.
        if (!file.delete() || !encrypted.renameTo(file)) {
            throw IOException("Could not replace $databaseName with its encrypted copy")
        }
    }
}
