package config;

/**
 * The update info that the app's backend reports: what to tell the user, how (status 1 notice,
 * 2 update screen, 3 dialog), for which version, and where the new app is.
 */
public class UpdateConfig {
    public String message;
    public int status;
    public String url;
    public int versionCode;
    public String logoUrl;
    public String title;

    public UpdateConfig(String message, int status, String url, int versionCode) {
        this.message = message;
        this.status = status;
        this.url = url;
        this.versionCode = versionCode;
    }
}
