/*
 * Returns its input unchanged; anything that is not a NullableResponsePair fails the cast.
 */
package app.ads2;

public final class IdentityTransformer implements Transformer {

    public static final Transformer instance = new IdentityTransformer();

    @Override
    public final Object apply(Object object) {
        NullableResponsePair pair = (NullableResponsePair) object;
        return pair;
    }

}
