/*
 * Strategy that returns a list for a density, a size and a spacing. a_2 fixes a count, passes it
 * to i_2.e, and instances are equal when their counts match.
 */
package i0;

import androidx.compose.ui.unit.Density;

import java.util.List;

public interface b_2 {

    public final class a_2 implements b_2 {

        private final int a;

        public a_2(int count) {
            this.a = count;
            // A count of zero or less is reported through e0.e_2.a.
            if (!(count > 0)) {
                e0.e_2.a("Provided count should be larger than zero");
            }
        }

        @Override
        public List a(Density density, int size, int spacing) {
            return i_2.e(size, a, spacing);
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof b_2.a_2) && a == ((b_2.a_2) obj).a;
        }

        @Override
        public int hashCode() {
            return -a;
        }
    }

    List a(Density density, int size, int spacing);
}
