/*
 * A NameListIterator built over the given ListIterator.
 */
package app.ads2;

import java.util.ListIterator;

public final class ListIteratorWrapper extends NameListIterator
{
    public ListIteratorWrapper(final SourceList list, final ListIterator listIterator) {
        super(listIterator);
    }
}
