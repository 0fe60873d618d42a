// Stands in for Google Mobile Ads' internal client factory (R8 name a7.po), reached as ro.f.b.
package a7;

public final class po {
}
