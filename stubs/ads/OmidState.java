// Stands in for the OM SDK's activation state (active after Omid.activate).
package ads;

public final class OmidState {
    public boolean active;
}
