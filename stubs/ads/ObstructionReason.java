// Stands in for the OM SDK's FriendlyObstructionPurpose.
package ads;

public enum ObstructionReason {
    NOT_VISIBLE
}
