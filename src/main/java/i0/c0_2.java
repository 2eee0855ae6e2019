/*
 * Function3 that captures four values and forwards them, together with the two Integer arguments
 * and a Function1 block, to d0_2$a.c.
 */
package i0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class c0_2 implements Function3 {

    public final j0.d0_2 d;
    public final long e;
    public final int f;
    public final int g;

    public c0_2(j0.d0_2 d, long e, int f, int g) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final Object invoke(Object first, Object second, Object block) {
        // Arguments that are not Integer, Integer and Function1 cause a ClassCastException here.
        return d0_2$a.c(d, e, f, g, (Integer) first, (Integer) second, (Function1) block);
    }
}
