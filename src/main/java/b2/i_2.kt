package b2

abstract class i_2 {
    companion object a_2 {
        /**
         * Each raw value passes through b, which returns it unchanged.
         */
        private val b = b(Float.NaN)
        private val c = b(-3.0f)
        private val d = b(-4.0f)

        private fun b(value: Float): Float = value

        // Only the last of the raw values is exposed
        @JvmStatic
        fun a(): Float = d
    }
}
