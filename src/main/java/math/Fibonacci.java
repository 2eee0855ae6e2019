/*
 * Computes Fibonacci-style numbers by stepping a pair forward n−1 times from a chosen starting
 * pair.
 */
package math;

public abstract class Fibonacci {

    public static final int fibonacci(
            int n,
            int previous,
            int current
        ) {
        // Trace for n=5 from (0,1): the pairs go (1,1), (1,2), (2,3), (3,5), then n reaches 1 and
        // 5 is returned. n=0 returns previous.
        while (n != 0) {
            if (n == 1) {
                return current;
            }
            n--;
            int next = previous + current;
            previous = current;
            current = next;
        }
        return previous;
    }

    public static int fibonacci$default(
            int n,
            int previous,
            int current,
            int mask,
            Object scope
        ) {
        // Bit 2 of mask defaults previous to 0 and bit 4 defaults current to 1; n has no default.
        if ((mask & 2) != 0) {
            previous = 0;
        }
        if ((mask & 4) != 0) {
            current = 1;
        }
        return fibonacci(n, previous, current);
    }
}
