/*
 * Exposes ArrowForwardIos as an extension property on c1.a_2.a_3.a_4. Its getter returns the
 * file-private cached value when one is set. Otherwise it assembles a path, wraps it with the
 * fill, stroke, cap and join values, and stores the result before returning it.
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
private var _arrowForwardIos: d_2? = null

public val c1.a_2.a_3.a_4.ArrowForwardIos: d_2
    get() {
        val current = _arrowForwardIos
        if (current != null) {
            return current
        }

        val theImage = d_2.a_2("AutoMirrored.Filled.ArrowForwardIos", h_2.o(24.0f), h_2.o(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null)
        val pathFillType = o_2.a()
        val strokeBrush = y3_2(p1_2.b.a(), null)
        val lineCap = z3_2.a.a()
        val lineJoin = a4_2.a.a()
        val path = f_2()
        path.i(6.23f, 20.23f)
        path.h(1.77f, 1.77f)
        path.h(10.0f, -10.0f)
        path.h(-10.0f, -10.0f)
        path.h(-1.77f, 1.77f)
        path.h(8.23f, 8.23f)
        path.a()
        val image = d_2.a_2.d(theImage, path.d(), pathFillType, "", strokeBrush, 1.0f, null, 1.0f, 1.0f, lineCap, lineJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f()

        // Storing before returning is what lets each later read take the early return above.
        _arrowForwardIos = image
        return image
    }
