package ads;

public final class Constants {
    /** The authority of the app's file provider, through which files are opened and shared. */
    public static final String AUTHORITY = "com.tech.filemanager.provider";
}
