// Stands in for the OM SDK's ImpressionType (when an impression counts).
package ads;

public enum RenderStrategy {
    BEGIN_TO_RENDER, DEFINED_BY_JAVASCRIPT, ONE_PIXEL, UNSPECIFIED
}
