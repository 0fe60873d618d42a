// Stands in for Google Play services' IObjectWrapper (an opaque handle to an object).
package wrapper;

public interface AdSessionHandle {
}
