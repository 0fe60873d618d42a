// Stands in for the ads SDK's internal OMID configuration holding the activation state.
package ads;

public final class OmidConfig {
    public static final OmidState omidState = new OmidState();
}
