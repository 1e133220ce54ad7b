package model;

/**
 * One app of the lists: its package and label, and for a blocked app the title and text keywords.
 */
public class AppInfo {
    public String packageName;
    public String appName;
    public String title;
    public String text;

    public AppInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
