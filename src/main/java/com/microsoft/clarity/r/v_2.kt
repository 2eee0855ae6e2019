/*
 * Runs a task until it returns an s_2. Each r_2 result or exception uses one of three attempts, a
 * third exception is rethrown, and otherwise running out of attempts throws c_2(3).
 */
package com.microsoft.clarity.r

import com.microsoft.clarity.c.c_2

internal object v_2 {
    @JvmStatic
    inline fun <reified T> a(crossinline task: () -> u_2<T>): s_2<T> {
        var attempt = 0

        while (attempt < 3) {
            try {
                val result = task()

                if (result is s_2) {
                    return result
                }

                // only r_2 results count as a used attempt
                if (result is r_2) {
                    attempt++
                }

            } catch (e: Exception) {
                attempt++

                if (attempt >= 3) {
                    throw e
                }
            }
        }

        throw c_2(3)
    }
}
