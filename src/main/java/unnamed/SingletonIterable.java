/*
 * Fixed one-element collection: size is always 1 and the element may be null; add and remove
 * throw, as AbstractCollection and the singleton iterator give.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

/** A collection of one element. */
public class SingletonIterable<E> extends AbstractCollection<E> {
    private final E element;

    public SingletonIterable(E element) {
        this.element = element;
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
