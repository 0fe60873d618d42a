// Stands in for the OM SDK's CreativeType.
package ads;

public enum CreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO
}
