/*
 * Holds one boolean flag registered under a settings key, created with the value true.
 */
package app.ads2;

public final class ConsentFlags {
    public static final Flag2<Boolean> CONSENT_DSID_ENABLED = BooleanFlag.newFlag("gads:consent:gmscore:dsid:enabled", true);
}
