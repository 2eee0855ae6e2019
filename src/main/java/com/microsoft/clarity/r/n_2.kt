package com.microsoft.clarity.r

import java.lang.reflect.Method

internal class n_2(
    val a: String,
    val b: String,
    val c: Array<out Class<*>>
) : () -> Method? {
    override fun invoke(): Method {
        // The key includes the parameter types, so overloads sharing a name are cached
        // separately.
        val key = Pair(a, b + "(" + c.joinToString(",") { it.name } + ")")
        if (p_2.b[key] == null) {
            val clas = o_2.a(a)
            p_2.b[key] = clas.getDeclaredMethod(b, *c)
            p_2.b[key]!!.isAccessible = true
        }
        return p_2.b[key]!!
    }
}
