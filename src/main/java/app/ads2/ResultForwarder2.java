/*
 * Hands each JsSession it receives to a ResultLoader2 run on the serial thread pool.
 */
package app.ads2;

public final class ResultForwarder2 implements SessionListener {

    public ResultForwarder2(JsSessionSource source) {
    }

    @Override
    public void accept(Object o) {
        ThreadPools.SERIAL.execute(new ResultLoader2(this, (JsSession)o));
    }
}
