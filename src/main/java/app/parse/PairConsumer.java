/*
 * A callback that receives two non-null values, possibly of different types, together.
 */
package app.parse;

import androidx.annotation.RecentlyNonNull;

public interface PairConsumer<T, U> {
    void accept(@RecentlyNonNull T t, @RecentlyNonNull U u);
}
