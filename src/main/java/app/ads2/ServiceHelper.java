package app.ads2;

/** The package-name signal's first module (TaskFactory4 makes a new one); NameHolder keeps nothing of it. */
public final class ServiceHelper {
}
