/*
 * Transformer that copies a List into a new ArrayList, dropping null elements and keeping the rest
 * in order; the input list is not modified, and an empty input gives an empty result.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NullFilter implements Transformer {
    public static final Transformer INSTANCE = new NullFilter();

    @Override // app.ads2.Transformer
    public final Object apply(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each non-null element must be a NativeAdImageStub, or the cast throws
            // ClassCastException.
            NativeAdImageStub nativeAdImageStub = (NativeAdImageStub) it.next();
            if (nativeAdImageStub != null) {
                arrayList.add(nativeAdImageStub);
            }
        }
        return arrayList;
    }
}
