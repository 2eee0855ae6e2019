/*
 * Masks any value containing @ with a asterisks, so a=3 gives ***.
 */
package com.microsoft.clarity.r

internal class w_2(val a: Int) : (String) -> String {
    override fun invoke(value: String): String =
        if (value.contains("@")) "*".repeat(a) else value
}
