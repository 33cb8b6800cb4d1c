package app.ads2;

import java.io.File;
import java.security.GeneralSecurityException;

/**
 * Checks a downloaded program jar before VersionedInstaller installs it.
 */
public final class JarValidator {
    public final Checker checker;

    public JarValidator(Checker checker) {
        this.checker = checker;
    }

    /** True when the jar file may be installed. */
    public interface Checker {
        boolean check(File jarFile) throws GeneralSecurityException;
    }
}
