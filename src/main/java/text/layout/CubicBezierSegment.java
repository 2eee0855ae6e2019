/*
 * Mutable holder for one cubic Bézier segment: two control points and an end vertex, each a
 * PointF. The no-argument constructor starts all three at the origin, and the setters change the
 * existing points in place.
 */
package text.layout;

import android.graphics.PointF;

public class CubicBezierSegment {
    final private PointF controlPoint1;
    final private PointF controlPoint2;
    final private PointF vertex;

    public CubicBezierSegment() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * Stores the given PointF objects themselves, so the setters change the caller's points and
     * the caller's changes show up here.
     */
    public CubicBezierSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    public PointF getControlPoint1() {
        return this.controlPoint1;
    }

    public PointF getControlPoint2() {
        return this.controlPoint2;
    }

    public PointF getVertex() {
        return this.vertex;
    }

    public void setControlPoint1(float x, float y) {
        this.controlPoint1.set(x, y);
    }

    public void setControlPoint2(float x, float y) {
        this.controlPoint2.set(x, y);
    }

    public void setVertex(float x, float y) {
        this.vertex.set(x, y);
    }

    public String toString() {
        // Vertex comes first. For example, vertex (1, 2.5) prints as v=1.00,2.50; the default
        // locale may turn the decimal point into a comma.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", this.vertex.x, this.vertex.y,
                this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y);
    }
}
