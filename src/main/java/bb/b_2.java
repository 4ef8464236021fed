/*
 * Iterates ints from a start toward l in steps of k, returning l itself as the last value, while
 * remove always throws UnsupportedOperationException. l must be hit exactly: start 1, l 7, k 3
 * gives 1, 4, 7.
 */
package bb;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class b_2 implements Iterator, ya.a_2 {
    public final int k;
    public final int l;
    public boolean m;
    public int n;

    public final void c() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public b_2(int i, int l, int k) {
        boolean z = true;
        this.k = k;
        this.l = l;
        // Empty when the start already lies past l in the step's direction, for example start 5, l
        // 2, k 1; hasNext is then false from the outset.
        if (k > 0 ? i > l : i < l) {
            z = false;
        }
        this.m = z;
        this.n = !z ? l : i;
    }

    @Override
    public final boolean hasNext() {
        return this.m;
    }

    public final int b() {
        int current = this.n;
        // Reaching l ends the sequence by clearing m instead of stepping; a further call throws
        // NoSuchElementException.
        if (current == this.l) {
            if (this.m) {
                this.m = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.n = this.k + current;
        }
        return current;
    }

    public final Object a() {
        return b();
    }

    @Override
    public final void remove() {
        c();
        throw null;
    }

    @Override
    public final Object next() {
        return a();
    }
}
