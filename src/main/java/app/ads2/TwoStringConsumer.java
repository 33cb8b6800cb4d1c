/*
 * Operation that calls onKeyValue with the two stored strings on the KeyValueListener passed to
 * accept.
 */
package app.ads2;

public final class TwoStringConsumer implements ListenerOperation {
    public final String first;
    public final String second;

    public TwoStringConsumer(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    public final void accept(Object obj) {
        ((KeyValueListener) obj).onKeyValue(this.first, this.second);
    }
}
