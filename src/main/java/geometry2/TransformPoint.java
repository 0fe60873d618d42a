/*
 * Abstract 2D point whose coordinates are always read and written as doubles, with a float-backed
 * and a double-backed subclass. AffineMatrix.transformPoints uses points only through getX, getY
 * and setLocation. equals compares coordinate values, so a FloatPoint and a DoublePoint at the
 * same place are equal.
 */
package geometry2;

import java.util.Arrays;

public abstract class TransformPoint
        implements Cloneable {
    public abstract double getX();

    public abstract double getY();

    public abstract void setLocation(
            double d,
            double d2
    );

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new InternalError();
        }
    }

    @Override
    public boolean equals(
            Object object
    ) {
        if (object == this) {
            return true;
        }
        if (object instanceof TransformPoint) {
            TransformPoint other = (TransformPoint) object;
            return this.getX() == other.getX()
                    && this.getY() == other.getY();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the double values that getX and getY return, so a FloatPoint and a
        // DoublePoint with equal coordinates give the same hash.
        return Arrays.hashCode(new double[]{this.getX(), this.getY()});
    }

    public static class FloatPoint
            extends TransformPoint {
        public float x;
        public float y;

        /**
         * Starts at (0, 0); transformPoints creates one for a null destination slot when the
         * source is not a DoublePoint.
         */
        public FloatPoint() {
        }

        public FloatPoint(
                float f,
                float f2
        ) {
            this.x = f;
            this.y = f2;
        }

        @Override
        public double getX() {
            return this.x;
        }

        @Override
        public double getY() {
            return this.y;
        }

        @Override
        public void setLocation(
                double d,
                double d2
        ) {
            // Narrowing to float loses precision, so a value can read back differently: 0.1 is
            // read back as 0.10000000149011612.
            this.x = (float) d;
            this.y = (float) d2;
        }

        @Override
        public String toString() {
            return FloatPoint.class.getName() + "[x=" + this.x + ",y=" + this.y + "]";
        }
    }

    /**
     * Has only the default constructor, so a new DoublePoint starts at (0, 0).
     */
    public static class DoublePoint
            extends TransformPoint {
        public double x;
        public double y;

        @Override
        public double getX() {
            return this.x;
        }

        @Override
        public double getY() {
            return this.y;
        }

        @Override
        public void setLocation(
                double d,
                double d2
        ) {
            this.x = d;
            this.y = d2;
        }

        @Override
        public String toString() {
            return DoublePoint.class.getName() + "[x=" + this.x + ",y=" + this.y + "]";
        }
    }
}
