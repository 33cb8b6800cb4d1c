/*
 * Immutable value holding nine doubles, with four shared constants that toString labels as 0°,
 * 90°, 180° and 270° rotations. equals compares all nine fields with Double.compare, and hashCode
 * folds the bit pattern of each field, so equal matrices hash alike. toString prints the rotation
 * label when a matrix equals one of the constants, and otherwise every field.
 */
package app.ads2;

public final class TransformMatrix {
    /**
     * All four constants have w = 1 and zero u, v, tx and ty; they differ only in a, b, c and d.
     */
    public static final TransformMatrix IDENTITY = new TransformMatrix(1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public static final TransformMatrix ROTATE_180 = new TransformMatrix(-1.0d, 0.0d, 0.0d, -1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public static final TransformMatrix ROTATE_270 = new TransformMatrix(0.0d, -1.0d, 1.0d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public static final TransformMatrix ROTATE_90 = new TransformMatrix(0.0d, 1.0d, -1.0d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double u;
    public final double v;
    public final double w;
    public final double tx;
    public final double ty;

    /**
     * Arguments are taken in the order a, b, c, d, u, v, w, tx, ty, which differs from the order
     * of the assignments and of toString.
     */
    public TransformMatrix(double d, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9) {
        this.u = d5;
        this.v = d6;
        this.w = d7;
        this.a = d;
        this.b = d2;
        this.c = d3;
        this.d = d4;
        this.tx = d8;
        this.ty = d9;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // An exact class match is required, so only another TransformMatrix can be equal.
            if (TransformMatrix.class == obj.getClass()) {
                TransformMatrix other = (TransformMatrix) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the bit-based hashCode.
                if (Double.compare(other.a, this.a) != 0) {
                    return false;
                }
                if (Double.compare(other.b, this.b) != 0) {
                    return false;
                }
                if (Double.compare(other.c, this.c) != 0) {
                    return false;
                }
                if (Double.compare(other.d, this.d) != 0) {
                    return false;
                }
                if (Double.compare(other.tx, this.tx) != 0) {
                    return false;
                }
                if (Double.compare(other.ty, this.ty) != 0) {
                    return false;
                }
                if (Double.compare(other.u, this.u) != 0) {
                    return false;
                }
                if (Double.compare(other.v, this.v) != 0) {
                    return false;
                }
                if (Double.compare(other.w, this.w) != 0) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each double's 64-bit pattern is folded to 32 bits by XOR of its halves, then accumulated
        // as h * 31 + fold in the order u, v, w, a, b, c, d, tx, ty. For example, all-zero fields
        // hash to 0, but a single -0.0 folds to a nonzero value.
        long doubleToLongBits = Double.doubleToLongBits(this.u);
        int i2 = (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
        long doubleToLongBits2 = Double.doubleToLongBits(this.v);
        int i3 = (((int) (doubleToLongBits2 >>> 32)) ^ ((int) doubleToLongBits2)) + (i2 * 31);
        long doubleToLongBits3 = Double.doubleToLongBits(this.w);
        int i4 = (((int) (doubleToLongBits3 >>> 32)) ^ ((int) doubleToLongBits3)) + (i3 * 31);
        long doubleToLongBits4 = Double.doubleToLongBits(this.a);
        int i5 = (((int) (doubleToLongBits4 >>> 32)) ^ ((int) doubleToLongBits4)) + (i4 * 31);
        long doubleToLongBits5 = Double.doubleToLongBits(this.b);
        int i6 = (((int) (doubleToLongBits5 >>> 32)) ^ ((int) doubleToLongBits5)) + (i5 * 31);
        long doubleToLongBits6 = Double.doubleToLongBits(this.c);
        int i7 = (((int) (doubleToLongBits6 >>> 32)) ^ ((int) doubleToLongBits6)) + (i6 * 31);
        long doubleToLongBits7 = Double.doubleToLongBits(this.d);
        int i8 = ((((int) (doubleToLongBits7 >>> 32)) ^ ((int) doubleToLongBits7)) + (i7 * 31)) * 31;
        long doubleToLongBits8 = Double.doubleToLongBits(this.tx);
        int i9 = (i8 + ((int) (doubleToLongBits8 ^ (doubleToLongBits8 >>> 32)))) * 31;
        long doubleToLongBits9 = Double.doubleToLongBits(this.ty);
        return i9 + ((int) (doubleToLongBits9 ^ (doubleToLongBits9 >>> 32)));
    }

    @Override
    public final String toString() {
        // The constants are checked with equals, so any matrix with the same nine values prints as
        // the label, not just the shared instances.
        if (equals(IDENTITY)) {
            return "Rotate 0°";
        }
        if (equals(ROTATE_90)) {
            return "Rotate 90°";
        }
        if (equals(ROTATE_180)) {
            return "Rotate 180°";
        }
        if (equals(ROTATE_270)) {
            return "Rotate 270°";
        }
        double d = this.u;
        double d2 = this.v;
        double d3 = this.w;
        double d4 = this.a;
        double d5 = this.b;
        double d6 = this.c;
        double d7 = this.d;
        double d8 = this.tx;
        double d9 = this.ty;
        // The capacity of 260 leaves room for the labels and nine printed doubles.
        return new StringBuilder(260).append("Matrix{u=").append(d).append(", v=").append(d2).append(", w=").append(d3).append(", a=").append(d4).append(", b=").append(d5).append(", c=").append(d6).append(", d=").append(d7).append(", tx=").append(d8).append(", ty=").append(d9).append("}").toString();
    }
}
