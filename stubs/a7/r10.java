// Stands in for Google Mobile Ads' internal mediation adapter creator (R8 name a7.r10).
package a7;

public final class r10 {
}
