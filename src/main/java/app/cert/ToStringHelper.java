/*
 * Collects "name=value" strings in insertion order through chained addField calls. toString then
 * joins them with ", " inside braces after the target's simple class name.
 */
package app.cert;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a "Name{key=value, ...}" description of an object.
 */
public final class ToStringHelper {
    public final List<String> fields;
    public final Object target;

    public @RecentlyNonNull ToStringHelper addField(@RecentlyNonNull String fieldName, Object fieldValue) {
        List<String> list = this.fields;
        Preconditions.checkNotNull(fieldName);
        // String.valueOf turns a null value into "null", so addField("b", null) stores "b=null".
        String valueOf = String.valueOf(fieldValue);
        // The capacity is exact: the name's length, 1 for '=', and the value's length.
        StringBuilder stringBuilder = new StringBuilder((fieldName.length() + 1) + valueOf.length());
        stringBuilder.append(fieldName);
        stringBuilder.append("=");
        stringBuilder.append(valueOf);
        list.add(stringBuilder.toString());
        return this;
    }

    @Override
    public @RecentlyNonNull String toString() {
        StringBuilder stringBuilder = new StringBuilder(100);
        // Anonymous classes have an empty simple name, so their output starts directly with '{'.
        stringBuilder.append(this.target.getClass().getSimpleName());
        stringBuilder.append('{');
        int size = this.fields.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(this.fields.get(i));
            // The separator goes only between entries: with "a=1" and "b=null" stored on a Foo,
            // the result is "Foo{a=1, b=null}".
            if (i < size - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public ToStringHelper(Object obj) {
        Preconditions.checkNotNull(obj);
        this.target = obj;
        this.fields = new ArrayList<>();
    }
}
