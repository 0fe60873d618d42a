/*
 * Holds a 2D affine transform as six doubles, mapping x' = scaleX*x + shearX*y + translateX and y'
 * = shearY*x + scaleY*y + translateY. concatenate combines another matrix into this one so that
 * the other is applied first. getType classifies the entries into bit flags, and the type field
 * caches that result with -1 meaning unknown, so code that changes entries must set it to -1 as
 * concatenate does. transformPoints applies the map to TransformPoint arrays.
 */
package geometry2;

import java.util.Arrays;

import java.io.Serializable;

public class AffineMatrix implements Cloneable, Serializable {
    public double scaleX;
    public double shearY;
    public double shearX;
    public double scaleY;
    public double translateX;
    public double translateY;
    /**
     * Transient, so it is not serialized; the default constructor sets 0, the six-value
     * constructor -1, and the copy constructor copies it.
     */
    public transient int type;

    /**
     * Sets this to this × argument, so a point is mapped by the argument first and then by the old
     * this. Example: this translates by (5, 0) and the argument scales by 2; the result has scaleX
     * 2 and translateX 5, so (1, 0) maps to 7.
     */
    public void concatenate(AffineMatrix affineMatrix) {
        double d = affineMatrix.scaleX;
        double d2 = this.scaleX;
        double d3 = affineMatrix.shearY;
        double d4 = this.shearX;
        double d5 = this.shearY;
        double d6 = this.scaleY;
        double d7 = affineMatrix.shearX;
        double d8 = affineMatrix.scaleY;
        double d9 = affineMatrix.translateX;
        double d10 = d * d2 + d3 * d4;
        double d11 = d3 * d6 + d * d5;
        double d12 = d8 * d4 + d7 * d2;
        double d13 = d8 * d6 + d7 * d5;
        double d14 = d4 * affineMatrix.translateY;
        double d15 = affineMatrix.translateY;
        // Results go into a temporary matrix first because every product needs the old entries of
        // this; writing the fields one at a time would mix old and new values.
        affineMatrix = new AffineMatrix(
                d10,
                d11,
                d12,
                d13,
                d14 + d9 * d2 + this.translateX,
                d15 * d6 + d9 * d5 + this.translateY
        );
        this.type = affineMatrix.type;
        d2 = affineMatrix.scaleX;
        d5 = affineMatrix.shearY;
        d4 = affineMatrix.shearX;
        d6 = affineMatrix.scaleY;
        d3 = affineMatrix.translateX;
        d = affineMatrix.translateY;
        // The cached type is no longer valid after concatenation
        this.type = -1;
        this.scaleX = d2;
        this.shearY = d5;
        this.shearX = d4;
        this.scaleY = d6;
        this.translateX = d3;
        this.translateY = d;
    }

    public AffineMatrix() {
        this.type = 0;
        this.scaleX = 1.0;
        this.scaleY = 1.0;
        this.shearX = 0.0;
        this.shearY = 0.0;
        this.translateX = 0.0;
        this.translateY = 0.0;
    }

    /**
     * Arguments are in column order (scaleX, shearY, shearX, scaleY, translateX, translateY), not
     * the row order toString prints.
     */
    public AffineMatrix(
            double d,
            double d2,
            double d3,
            double d4,
            double d5,
            double d6
    ) {
        this.type = -1;
        this.scaleX = d;
        this.shearY = d2;
        this.shearX = d3;
        this.scaleY = d4;
        this.translateX = d5;
        this.translateY = d6;
    }

    public AffineMatrix(AffineMatrix affineMatrix) {
        this.type = affineMatrix.type;
        this.scaleX = affineMatrix.scaleX;
        this.shearY = affineMatrix.shearY;
        this.shearX = affineMatrix.shearX;
        this.scaleY = affineMatrix.scaleY;
        this.translateX = affineMatrix.translateX;
        this.translateY = affineMatrix.translateY;
    }

    /**
     * Returns the cached value unless it is -1; otherwise it recomputes without storing the
     * result, so each call on an uncached matrix repeats the work.
     */
    public int getType() {
        int n = this.type;
        if (n != -1) {
            return n;
        }
        // Type is not cached, derive the flags from the matrix entries
        double d = this.scaleX;
        double d2 = this.shearX;
        double d3 = this.shearY;
        double d4 = this.scaleY;
        // Dot product of the mapped axes (scaleX, shearY) and (shearX, scaleY); when it is
        // nonzero, 32 is returned alone.
        if (d3 * d4 + d * d2 != 0.0) {
            return 32;
        }
        int n2 = 0;
        if (this.translateX != 0.0 || this.translateY != 0.0) {
            n2 = 1;
        } else if (d == 1.0 && d4 == 1.0 && d2 == 0.0 && d3 == 0.0) {
            return 0;
        }
        double d5 = d * d4 - d2 * d3;
        n = n2;
        // 64 is set when the determinant scaleX*scaleY - shearX*shearY is negative.
        if (d5 < 0.0) {
            n = n2 | 64;
        }
        d5 = d * d + d3 * d3;
        // Compares the squared lengths of the two mapped axes: unequal sets 4, and equal but not 1
        // sets 2. Example: scaling by 2 on both axes gives 4 and 4, so 2 is set.
        if (d5 != d4 * d4 + d2 * d2) {
            n2 = n | 4;
        } else {
            n2 = n;
            if (d5 != 1.0) {
                n2 = n | 2;
            }
        }
        // && binds tighter than ||: 8 is added when both diagonal entries are 0, or when both
        // shears are 0 and a diagonal entry is negative. Example: scaleX -1 and scaleY 1 give 64,
        // then return 64 | 8 = 72.
        if (d == 0.0 && d4 == 0.0 || d3 == 0.0 && d2 == 0.0 && (d < 0.0 || d4 < 0.0)) {
            return n2 | 8;
        }
        if (d2 != 0.0 || d3 != 0.0) {
            n2 |= 0x10;
        }
        return n2;
    }

    public void transformPoints(
            TransformPoint[] transformPointArray,
            int n,
            TransformPoint[] transformPointArray2,
            int n2,
            int n3
    ) {
        // n4 is the source index, n becomes the destination index and n2 the count left; a count
        // of 0 or less changes nothing.
        int n4 = n;
        n = n2;
        n2 = n3;
        while (--n2 >= 0) {
            n3 = n4 + 1;
            TransformPoint transformPoint = transformPointArray[n4];
            // Each source point is read before its destination slot is written, so the same array
            // with the same offset transforms in place.
            double x = transformPoint.getX();
            double y = transformPoint.getY();
            TransformPoint transformPoint2 = transformPointArray2[n];
            // Missing destination points are created with the precision of the source point
            if (transformPoint2 == null) {
                if (transformPoint instanceof TransformPoint.DoublePoint) {
                    transformPoint = new TransformPoint.DoublePoint();
                } else {
                    transformPoint = new TransformPoint.FloatPoint();
                }
            } else {
                transformPoint = transformPoint2;
            }
            transformPoint.setLocation(
                    this.scaleX * x + this.shearX * y + this.translateX,
                    x * this.shearY + y * this.scaleY + this.translateY
            );
            transformPointArray2[n] = transformPoint;
            ++n;
            n4 = n3;
        }
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy of all fields, type included; the InternalError branch cannot run
            // because the class is Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new InternalError();
        }
    }

    @Override
    public boolean equals(
            Object object
    ) {
        boolean bl = true;
        if (object == this) {
            return true;
        }
        if (object instanceof AffineMatrix) {
            AffineMatrix other = (AffineMatrix) object;
            // Uses != on the six entries and ignores type, so -0.0 equals 0.0 and a NaN entry
            // makes two distinct objects unequal.
            if (this.scaleX != other.scaleX
                    || this.shearX != other.shearX
                    || this.translateX != other.translateX
                    || this.shearY != other.shearY
                    || this.scaleY != other.scaleY
                    || this.translateY != other.translateY) {
                bl = false;
            }
            return bl;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new double[]{this.scaleX, this.shearX, this.translateX, this.shearY, this.scaleY, this.translateY});
    }

    @Override
    public String toString() {
        return AffineMatrix.class.getName() + "[[" + this.scaleX + ", " + this.shearX + ", " + this.translateX + "], [" + this.shearY + ", " + this.scaleY + ", " + this.translateY + "]]";
    }
}
