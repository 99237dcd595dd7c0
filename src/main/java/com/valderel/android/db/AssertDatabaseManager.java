/*
 * Copies the bundled SQLite file shortcuts.db from the app's assets into the app's databases
 * folder and opens the copy read-write. getDataBase reuses an existing copy only when three things
 * hold: a preference flag says a copy was made, the file exists, and needUpgrade reports no new
 * app version. Otherwise it copies the file again and sets the flag. needUpgrade compares the
 * app's version code with a stored "database_version" and saves the newer value as a side effect,
 * so it returns true only once for each version increase. init opens and closes the database once
 * so that this check and copy happen at startup.
 */
package com.valderel.android.db;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.VersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Description: 数据库管理类，该类运行时将assets中的db拷贝到手机存储中
 * </p>
 * 1.判断数据库文件将否存在
 * 2.判断数据库文件是否需要更新
 */

public class AssertDatabaseManager {

    /**
     * 存储路径
     */
    private String databasePath = "/data/data/%s/databases/";
    /**
     * Preference flag that marks a finished copy. It is set only after copyDb2File succeeds.
     */
    private final String PREF_KEY_COPY = "COPY2FILESYSATEM";
    private String databaseName = "shortcuts.db";
    private Context mContext;
    /**
     * Created lazily by getManager, which keeps the first context it receives.
     */
    private static AssertDatabaseManager mInstance;

    public AssertDatabaseManager(Context context) {
        this.mContext = context;
    }

    /**
     * A null result means the copy failed and no database could be opened; it is only logged.
     */
    public static void init(Context context) {
        AssertDatabaseManager manager = new AssertDatabaseManager(context);
        SQLiteDatabase database = manager.getDataBase();
        if (database != null) {
            database.close();
        } else {
            LogUtil.i("shortcut init faild", "failed");
        }
    }

    /**
     * 获取单例
     *
     * @param context
     * @return
     */
    public static AssertDatabaseManager getManager(Context context) {
        if (mInstance == null) {
            mInstance = new AssertDatabaseManager(context);
        }
        return mInstance;
    }

    /**
     * 获取数据库
     *
     * @return
     */
    public SQLiteDatabase getDataBase() {
        SQLiteDatabase database = null;
        PreferenceUtils preferenceUtils = PreferenceUtils.i();
        // Because of short-circuit evaluation, needUpgrade runs only when the flag is set and the
        // file exists. Example: stored version 3 and app version 5 make needUpgrade store 5 and
        // return true, so the file is copied again; the next call sees 5 against 5 and reuses the
        // copy.
        if (preferenceUtils.getBoolean(PREF_KEY_COPY) && new File(getDatabaseFile()).exists() && !needUpgrade()) {
            database = SQLiteDatabase.openDatabase(getDatabaseFile(), null, SQLiteDatabase.OPEN_READWRITE);
        } else if (copyDb2File()) {
            preferenceUtils.setBoolean(PREF_KEY_COPY, true);
            database = SQLiteDatabase.openDatabase(getDatabaseFile(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    /**
     * 判断是否需要升级
     *
     * @return
     */
    private boolean needUpgrade() {
        boolean update = false;
        PreferenceUtils preferenceUtils = PreferenceUtils.i();
        try {
            // If the version lookup throws NameNotFoundException, update stays false and the
            // existing copy is kept.
            int version = VersionUtils.getVersioCode(mContext);
            int db_version = preferenceUtils.getInteger("database_version");
            if (db_version < version) {
                preferenceUtils.setInteger("database_version", version);
                update = true;
                LogUtil.i("need upgrade", "upgrade");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return update;
    }

    /**
     * 复制数据库
     */
    private boolean copyDb2File() {
        LogUtil.i("copy database", "copydatabase");
        boolean flag = false;
        InputStream is = null;
        FileOutputStream fos = null;
        String path = getPath();
        File file = new File(path);
        // The databases directory is not created here. If it is missing, nothing is copied and
        // false is returned.
        if (file.exists() && file.isDirectory()) {
            try {
                file = new File(path, databaseName);
                is = mContext.getAssets().open(databaseName);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                // Set only after every byte is written. An IOException thrown while closing,
                // below, does not reset it.
                flag = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * 生成数据库文件名
     *
     * @return
     */
    private String getDatabaseFile() {
        // getPath already ends with a separator, so plain concatenation gives the full file path.
        return getPath() + databaseName;
    }


    /**
     * 根据当前的包名获取这个包下面的database的地址
     *
     * @return
     */
    private String getPath() {
        String packageName = mContext.getPackageName();
        // The context's databases folder: /data/data/<package>/databases/ on a device (databasePath's form).
        return mContext.getDatabasePath(databaseName).getParent() + File.separator;
    }
}
