package app.filehelpers

import i2.p1_2
import ui.painters.a_2
import ui.painters.c_2

/**
 * A tint passed with an a_2 painter is ignored.
 */
fun tintColorFor(tint: Long, painter: c_2): Long = painter.tintable(tint)

// Painters of type a_2 get the fixed color p1_2.b.h(); all others keep the given tint
fun c_2.tintable(tint: Long): Long =
    when (this) {
        is a_2 -> p1_2.b.h()
        else -> tint
    }
