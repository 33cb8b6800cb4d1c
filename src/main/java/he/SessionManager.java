package he;

/**
 * The server context's session manager; the context only makes one and holds it.
 */
public class SessionManager {
}
