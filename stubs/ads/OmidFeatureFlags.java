// Stands in for the ads SDK's internal OMID feature flag (its key in FlagRegistry).
package ads;

public final class OmidFeatureFlags {
    public static final String omidFlag = "gads:omid:enabled";
}
