/*
 * Looks up a package by its SHA-256 hash in the virus table of the bundled database file b.bin. It
 * uses a singleton SQLiteOpenHelper plus a static SQLiteDatabase, opened straight from the
 * databases directory after AppInfoUtils places the asset there and reused while it stays open.
 * Unlike a helper that hides every error, findByHash separates a miss, returned as null, from a
 * failure to open or query, which it throws to the caller.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.braromex.utils.AppInfoUtils;

import java.io.File;

public class VirusDbHelper extends SQLiteOpenHelper {

    private static VirusDbHelper instance;
    private static SQLiteDatabase database;

    public static final String[] columns = new String[]{
            BaseColumns._ID,
            "package_name",
            "sha_256"
    };

    private VirusDbHelper(Context context) {
        super(context, "b.bin", null, 1);
    }

    /**
     * Creates nothing, because the virus table comes with the b.bin asset that openDatabase copies
     * into place.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any failure of the drop is swallowed, so an upgrade never throws.
        try {
            db.execSQL("drop table virus");
            onCreate(db);
        } catch (Exception e) {

        }
    }

    private AppHash toRecord(Cursor c) {
        // Indexes 1 and 2 are package_name and sha_256, in the order given by columns.
        return new AppHash(c.getString(1), c.getString(2));
    }

    /**
     * synchronized so that concurrent first calls still share one instance. Once it exists, later
     * context arguments are ignored.
     */
    public static synchronized VirusDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VirusDbHelper(context);
        }

        return instance;
    }

    private static boolean openDatabase(Context context) {
        boolean ok = false;
        try {
            // The file is opened only when there is no handle or the last one was closed. A reused
            // open handle also reports true.
            if(database == null || !database.isOpen()) {
                AppInfoUtils.ensureAssetInDatabases(context, "b.bin");
                database = SQLiteDatabase.openDatabase(AppInfoUtils.getDatabasesDir(context) + File.separator + "b.bin",
                        null,
                        SQLiteDatabase.OPEN_READWRITE);
            }
            ok = true;
        } catch (Exception e) {

        }
        return ok;
    }

    /**
     * Returns null when nothing matches: moveToNext fails, so getString throws and the catch
     * returns null. A database that did not open or a query that failed throws, as it is no miss.
     */
    public AppHash findByHash(String sha256, Context context) {
        Cursor c = null;

        // Checked before querying, so a database that fails to open surfaces as an SQLiteException
        // and not as the null that means a miss.
        if (!openDatabase(context)) {
            throw new SQLiteException("b.bin did not open");
        }
        try {
            c = database.query("virus",
                    columns,
                    "sha_256 = ?",
                    new String[]{ sha256 },
                    null,
                    null,
                    null,
                    null);

            // Only the first matching row is read, even when several rows share the hash.
            c.moveToNext();

            return toRecord(c);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } catch (IllegalArgumentException e) {
            // a null hash, of an APK that was not hashed, matches no row
            return null;
        } finally {
            // The cursor is closed on every path, including the return of a record and of null.
            if(c != null) {
                c.close();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        if(instance != null) {
            instance.close();
        }
        super.finalize();
    }
}
