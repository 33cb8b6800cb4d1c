/*
 * Holds nothing: the constructor accepts a KeyManager2 and ignores it.
 */
package app.ads2;

public final class ProcessorStub {

    public ProcessorStub(KeyManager2 processor) {
    }
}
