/*
 * Keeps block rules in a SQLite database with two tables of identical columns, one for installed
 * apps and one for system apps. Each table is created only when the database file is first made.
 * The getters read a whole table into AppInfo objects, and the package getters reduce that list to
 * package names.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.AppInfo;

/**
 * Blocked apps with their title and text keywords: installed apps in INSTALLED_APP, system apps in
 * APP_LIST_SYSTEM.
 */
public class HiddenRuleStore extends SQLiteOpenHelper {

    public HiddenRuleStore(Context context) {
        super(context, "HiddenRules.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE INSTALLED_APP (package_Name TEXT, appName TEXT, title TEXT, text TEXT)");
        db.execSQL("CREATE TABLE APP_LIST_SYSTEM (package_Name TEXT, appName TEXT, title TEXT, text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getInstalledPackages() {
        return getPackages("INSTALLED_APP");
    }

    public ArrayList<String> getSystemPackages() {
        return getPackages("APP_LIST_SYSTEM");
    }

    public ArrayList<AppInfo> getInstalledApps() {
        return getApps("INSTALLED_APP");
    }

    public ArrayList<AppInfo> getSystemApps() {
        return getApps("APP_LIST_SYSTEM");
    }

    private ArrayList<String> getPackages(String table) {
        ArrayList<String> packages = new ArrayList<>();
        for (AppInfo app : getApps(table)) {
            packages.add(app.packageName);
        }
        return packages;
    }

    private ArrayList<AppInfo> getApps(String table) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        // Reads every row with no filter or order, asking for the columns in this order, so
        // indexes 0 to 3 below are package, name, title and text. An empty table yields an empty
        // list.
        Cursor cursor = getReadableDatabase().query(table,
                new String[]{"package_Name", "appName", "title", "text"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            AppInfo app = new AppInfo(cursor.getString(0), cursor.getString(1));
            app.title = cursor.getString(2);
            app.text = cursor.getString(3);
            apps.add(app);
        }
        cursor.close();
        return apps;
    }
}
