/*
 * A step-1 int range with bounds k and l, empty whenever k > l. Every empty range equals every
 * other empty c_2 and hashes to -1, whatever its bounds, while toString still prints the bounds,
 * as "1..0".
 */
package bb;

public final class c_2 extends a_2 {
    public static final c_2 n = new c_2(1, 0);

    public c_2(int i, int i1) {
        super(i, i1, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof c_2) {
            if (!isEmpty() || !((c_2) obj).isEmpty()) {
                c_2 range = (c_2) obj;
                if (this.k != range.k || this.l != range.l) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // A non-empty range mixes both bounds, for example 2..5 gives 2*31+5 = 67.
        return (this.k * 31) + this.l;
    }

    @Override
    public final boolean isEmpty() {
        return this.k > this.l;
    }

    @Override
    public final String toString() {
        return this.k + ".." + this.l;
    }
}
