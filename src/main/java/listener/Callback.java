package listener;

/**
 * Takes one result, such as the previews made from an image or the path of a saved image.
 */
public interface Callback {
    void accept(Object obj);
}
