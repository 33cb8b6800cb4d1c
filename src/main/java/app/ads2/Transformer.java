/*
 * Maps an input of type F to a T; both the input and the result may be null.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Transformer<F, T> {
    @NullableDecl
    T apply(@NullableDecl F input);
}
