/*
 * Looks up a package by its SHA-256 hash in the good_app table of the bundled database file w.bin.
 * The SQLiteOpenHelper singleton only holds the helper. Queries go through a static
 * SQLiteDatabase, which openDatabase opens straight from the app's databases directory after
 * AppInfoUtils places the asset there, and which is reused while it stays open. findByHash returns
 * null both for a miss and for any error.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.braromex.utils.AppInfoUtils;

import java.io.File;

public class GoodAppDbHelper extends SQLiteOpenHelper {

    private static GoodAppDbHelper instance;
    private static SQLiteDatabase database;

    public static final String[] columns = new String[]{
            BaseColumns._ID,
            "package_name",
            "sha_256"
    };

    private GoodAppDbHelper(Context context) {
        super(context, "w.bin", null, 1);
    }

    /**
     * Creates nothing, because queries read the table that ships in the w.bin asset copied by
     * openDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A failed drop, such as one on a missing table, is swallowed, so an upgrade never throws.
        try {
            db.execSQL("drop table good_app");
            onCreate(db);
        } catch (Exception e) {

        }
    }

    private AppHash toRecord(Cursor c) {
        // Indexes 1 and 2 follow the order of columns: package_name first, then sha_256.
        return new AppHash(c.getString(1), c.getString(2));
    }

    public static synchronized GoodAppDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GoodAppDbHelper(context);
        }
        return instance;
    }

    private static boolean openDatabase(Context context) {
        boolean ok = false;
        try {
            // The file is opened only when there is no handle yet or the last one was closed.
            // Otherwise the shared handle is reused, and the method still reports true.
            if(database == null || !database.isOpen()) {
                AppInfoUtils.ensureAssetInDatabases(context, "w.bin");
                database = SQLiteDatabase.openDatabase(AppInfoUtils.getDatabasesDir(context) + File.separator + "w.bin",
                        null,
                        SQLiteDatabase.OPEN_READWRITE);
            }
            ok = true;
        } catch (Exception e) {

        }
        return ok;
    }

    public AppHash findByHash(String sha256, Context context) {
        Cursor c = null;

        // The boolean result is not checked. If opening failed, the query below throws, and the
        // catch returns null.
        openDatabase(context);
        try {
            c = database.query("good_app",
                    columns,
                    "sha_256 = ?",
                    new String[]{ sha256 },
                    null,
                    null,
                    null,
                    null);

            // Only the first matching row is read. With no match, the cursor moves past the end,
            // so toRecord throws and the caller gets null.
            c.moveToNext();

            return toRecord(c);
        } catch (Exception e) {
            return null;
        } finally {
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
