/*
 * Groups Int helpers in the companion of an abstract class, with no state of its own. Two pure
 * functions compare two values or return one unchanged. Thirteen ordinal accessors each forward to
 * the same-named LayoutType function on every call, so their results are whatever LayoutType
 * returns at that moment.
 */
package app.flags

abstract class IntOps {
  public companion object {
    /**
     * Checks content equality.
     */
    @JvmStatic
    public fun areEqual(component1: Int, component2: Int): Boolean {
      // Both parameters are non-null Int, so this is a plain numeric comparison.
      return component1 == component2
    }

    /**
     * Returns the given value unchanged.
     */
    @JvmStatic
    public fun identity(value: Int): Int {
      return value
    }

    // Each value below is supplied by LayoutType.
    public fun first(): Int {
      // Unlike areEqual and identity, these accessors lack @JvmStatic, so Java callers must reach
      // them through IntOps.Companion.
      return LayoutType.first()
    }

    public fun second(): Int {
      return LayoutType.second()
    }

    public fun third(): Int {
      return LayoutType.third()
    }

    public fun fourth(): Int {
      return LayoutType.fourth()
    }

    public fun fifth(): Int {
      return LayoutType.fifth()
    }

    public fun sixth(): Int {
      return LayoutType.sixth()
    }

    public fun seventh(): Int {
      return LayoutType.seventh()
    }

    public fun eighth(): Int {
      return LayoutType.eighth()
    }

    public fun ninth(): Int {
      return LayoutType.ninth()
    }

    public fun tenth(): Int {
      return LayoutType.tenth()
    }

    public fun eleventh(): Int {
      return LayoutType.eleventh()
    }

    public fun twelfth(): Int {
      return LayoutType.twelfth()
    }

    public fun thirteenth(): Int {
      return LayoutType.thirteenth()
    }
  }
}
