/*
 * Looks up a declared field by class and field name, caching it in p_2.c and making it accessible
 * on the first lookup.
 */
package com.microsoft.clarity.r

import java.lang.reflect.Field

internal class m_2(
    val a: String,
    val b: String
) : () -> Field? {
    override fun invoke(): Field {
        val key = Pair(a, b)
        if (p_2.c[key] == null) {
            p_2.c[key] = o_2.a(a).getDeclaredField(b)
            p_2.c[key]!!.isAccessible = true
        }
        return p_2.c[key]!!
    }
}
