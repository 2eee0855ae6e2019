package coil.compose.image

/**
 * Decides whether two image models are equal to one another.
 */
interface ModelEqualityDelegate {

    /**
     * Returns a hash code value for the model, consistent with [areEqual].
     */
    fun hash(model: Any?): Int

    /**
     * Indicates whether some other model is "equal to" this one.
     *
     * @see hash
     */
    fun areEqual(model: Any?, other: Any?): Boolean

    companion object {
        /**
         * The default model equality delegate.
         *
         * For non-[ac.f_2] models, this delegate just falls back to `model.equals()` and `model.hashCode()`.
         * For [ac.f_2], this delegate compares and hashes only a fixed subset of its properties.
         */
        @JvmField
        val Default: ModelEqualityDelegate = object : ModelEqualityDelegate {
            override fun hash(model: Any?): Int {
                // Non-f_2 models use their own hashCode, and null hashes to 0.
                if (model !is ac.f_2) return model?.hashCode() ?: 0
                // Usual 31-multiplier hash over the same eight properties that areEqual compares,
                // so equal models hash equally. A property added to one method must be added to
                // the other.
                var hash = model.c().hashCode()
                hash = 31 * hash + model.d().hashCode()
                hash = 31 * hash + model.q().hashCode()
                hash = 31 * hash + model.r().hashCode()
                hash = 31 * hash + model.i().hashCode()
                hash = 31 * hash + model.x().hashCode()
                hash = 31 * hash + model.w().hashCode()
                hash = 31 * hash + model.v().hashCode()
                return hash
            }

            override fun areEqual(model: Any?, other: Any?): Boolean {
                if (this === other) return true
                // If either side is not f_2, or both are null, == decides, which is null-safe.
                if (model !is ac.f_2 || other !is ac.f_2) return model == other
                return model.c() == other.c() &&
                    model.d() == other.d() &&
                    model.q() == other.q() &&
                    model.r() == other.r() &&
                    model.i() == other.i() &&
                    model.x() == other.x() &&
                    model.w() == other.w() &&
                    model.v() == other.v()
            }

            override fun toString(): String {
                return "AsyncImageModelEqualityDelegate.Default"
            }
        }

        /**
         * A [ModelEqualityDelegate] that relies entirely on the model's own `equals()` and `hashCode()`.
         */
        @JvmField
        val AllProperties: ModelEqualityDelegate = object : ModelEqualityDelegate {
            // null hashes to 0 here, the same as in Default.
            override fun hash(model: Any?): Int = model?.hashCode() ?: 0
            override fun areEqual(model: Any?, other: Any?) = model == other
            override fun toString(): String = "AsyncImageModelEqualityDelegate.AllProperties"
        }
    }
}
