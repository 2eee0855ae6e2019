/*
 * Exposes KeyboardArrowRight as an extension property on c1.a_2.a_3.a_4 whose getter builds the
 * value only once. When the file-private cache is set, it returns that. Otherwise it builds a
 * path, wraps it with the fill, stroke, cap and join values, and caches it.
 */
package icons

import i2.a4_2
import i2.p1_2
import i2.y3_2
import i2.z3_2
import o2.d_2
import o2.f_2
import o2.o_2
import y3.h_2

// Built on first access, then cached
private var _keyboardArrowRight: d_2? = null

public val c1.a_2.a_3.a_4.KeyboardArrowRight: d_2
    get() {
        val current = _keyboardArrowRight
        if (current != null) {
            return current
        }

        val theImage = d_2.a_2("AutoMirrored.Filled.KeyboardArrowRight", h_2.o(24.0f), h_2.o(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null)
        val pathFillType = o_2.a()
        val strokeBrush = y3_2(p1_2.b.a(), null)
        val lineCap = z3_2.a.a()
        val lineJoin = a4_2.a.a()
        val path = f_2()
        path.i(8.59f, 16.59f)
        path.g(13.17f, 12.0f)
        path.g(8.59f, 7.41f)
        path.g(10.0f, 6.0f)
        path.h(6.0f, 6.0f)
        path.h(-6.0f, 6.0f)
        path.h(-1.41f, -1.41f)
        path.a()
        val image = d_2.a_2.d(theImage, path.d(), pathFillType, "", strokeBrush, 1.0f, null, 1.0f, 1.0f, lineCap, lineJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f()

        // Only this getter writes the cache, and it never resets it, so every later read returns
        // this first built image.
        _keyboardArrowRight = image
        return image
    }
