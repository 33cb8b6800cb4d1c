package te;

/**
 * The handler that the default route table is built with; handlers.Handler asks for no members.
 */
public class Handler2 implements handlers.Handler {
}
