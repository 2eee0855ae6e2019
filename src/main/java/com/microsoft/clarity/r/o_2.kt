/*
 * Resolves classes by name through the p_2.a cache, and wraps the cached method and field lookups
 * of n_2 and m_2 so that any Exception, such as a missing class or member, yields null instead.
 */
package com.microsoft.clarity.r

import java.lang.reflect.Field
import java.lang.reflect.Method

internal object o_2 {
    @JvmStatic
    fun a(name: String): Class<*> {
        val classCache = p_2.a
        if (classCache[name] == null) {
            classCache[name] = Class.forName(name)
        }
        return classCache[name]!!
    }

    @JvmStatic
    fun a(
        cls: String,
        method: String,
        vararg parameterTypes: Class<*>
    ): Method? {
        val task = n_2(cls,method,parameterTypes)
        return try { task.invoke() } catch (e: Exception) { null }
    }

    @JvmStatic
    fun a(cls: String, field: String): Field? {
        val task = m_2(cls,field)
        return try{ task.invoke() } catch (e: Exception) { null }
    }
}
