package qe;

/**
 * What the server context holds as its auth provider.
 */
public interface AuthProvider {
}
