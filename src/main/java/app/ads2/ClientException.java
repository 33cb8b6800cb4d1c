/*
 * Checked exception base with an optional message or cause. The no-argument and NetworkResponse
 * constructors set neither.
 */
package app.ads2;

public class ClientException extends Exception {
    public ClientException() {

    }

    public ClientException(String s) {
        super(s);
    }

    public ClientException(NetworkResponse source) {

    }

    public ClientException(Throwable throwable) {
        super(throwable);
    }
}
