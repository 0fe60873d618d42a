// Stands in for Google Mobile Ads' internal ad request builder (R8 name a7.zq); d = test devices.
package a7;

import java.util.HashSet;

public final class zq {
    public final HashSet<String> d = new HashSet<>();
}
