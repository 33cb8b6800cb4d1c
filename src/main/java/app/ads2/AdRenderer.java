package app.ads2;

import java.util.concurrent.Executor;

/** The executor on which the request pipeline hands on its rendered ad of type T. */
public interface AdRenderer<T> extends Executor {
}
