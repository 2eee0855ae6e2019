package stroke

import graphics.PathEffect
import graphics.StrokeCap
import graphics.StrokeJoin

/**
 * Drawing style for outlines: width, miter limit, cap, join and an optional path effect.
 */
class Stroke(
    val width: Float = 0f,

    val miter: Float = 4.0f,

    val cap: StrokeCap = defaultCap,

    val join: StrokeJoin = defaultJoin,

    val pathEffect: PathEffect? = null
) : DrawStyle() {
    /**
     * Two strokes are equal only when width, miter, cap, join and path effect all match. A null
     * path effect equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) {
            return false
        }

        if (this.width != other.width) return false
        if (this.miter != other.miter) return false
        if (this.cap != other.cap) return false
        if (this.join != other.join) return false
        if (this.pathEffect != other.pathEffect) return false
        return true
    }

    /**
     * This hashes the same five fields that equals compares, so a field added to one must be added
     * to the other. A null path effect contributes 0.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stroke(" +
            "width=$width, " +
            "miter=$miter, " +
            "cap=$cap, " +
            "join=$join, " +
            "pathEffect=$pathEffect" +
            ")"
    }

    companion object {
        /**
         * Default value for the stroke cap, used as the default parameter of [Stroke]
         */
        val defaultCap: StrokeCap = StrokeCap.Butt

        /**
         * Default value for the stroke join, used as the default parameter of [Stroke]
         */
        private val defaultJoin: StrokeJoin = StrokeJoin.Miter
    }
}
