package re;

import java.util.Map;

/**
 * Auth provider over a table of user names to secrets, under a realm; either may be null.
 */
public class AuthProviderImpl implements qe.AuthProvider {
    public final Map<String, String> users;
    public final String realm;

    public AuthProviderImpl(Map<String, String> users, String realm) {
        this.users = users;
        this.realm = realm;
    }
}
