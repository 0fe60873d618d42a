// Stands in for the OM SDK's AdSessionContextType.
package ads;

public enum ContextType {
    HTML, JAVASCRIPT
}
