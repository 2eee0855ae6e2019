/*
 * Static factories for i_2 and m_2.a_2 values. create passes a builder through two zb.a_2 calls,
 * and both builder methods hand over lambdas, so no i_2 is built when the m_2.a_2 is made.
 */
package data.flow;

import bm0.d0_2;
import bm0.e_2;

import th0.a_2;

import ub.i_2;
import ub.m_2;

public abstract class RequestBuilders {

    private static final i_2 defaultInstance() {
        return RequestBuilders.create(new d0_2());
    }

    private static final i_2 fromProvider(a_2 factory) {
        // The factory result is cast to e_2.a_2, so any other result type throws
        // ClassCastException.
        return RequestBuilders.create((e_2.a_2) factory.invoke());
    }

    public static final i_2 create(e_2.a_2 builder) {
        return zb.a_2.b(
            zb.a_2.c(builder)
        );
    }

    public static final m_2.a_2 defaultBuilder() {
        return new m_2.a_2(RequestBuilders::defaultInstance,
                null, null, 6, null);
    }

    public static final m_2.a_2 builderWith(a_2 builder, a_2 fallbackBuilder) {
        return new m_2.a_2(() -> RequestBuilders.fromProvider(builder),
                fallbackBuilder, null, 4, null);
    }
}
