// Stands in for Google Mobile Ads' internal client registry (R8 name a7.ro): ro.f.b is the
// client factory.
package a7;

public final class ro {
    public static final ro f = new ro();

    public final po b = new po();
}
