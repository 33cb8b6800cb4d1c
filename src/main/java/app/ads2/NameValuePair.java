/*
 * Immutable pair holding a string name and a ClientException value.
 */
package app.ads2;

public final class NameValuePair {
    public final String name;
    public final ClientException value;

    public NameValuePair(String name, ClientException value) {
        this.name = name;
        this.value = value;
    }
}
