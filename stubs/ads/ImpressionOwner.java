// Stands in for the OM SDK's Owner (who reports impressions and video events).
package ads;

public enum ImpressionOwner {
    NATIVE, JAVASCRIPT, NONE
}
