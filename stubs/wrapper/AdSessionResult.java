// Stands in for Google Play services' ObjectWrapper: wraps an object in a handle, unwrap gives it
// back (null for any other handle).
package wrapper;

public final class AdSessionResult<T> implements AdSessionHandle {
    private final T wrapped;

    public AdSessionResult(T wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(AdSessionHandle handle) {
        return handle instanceof AdSessionResult ? ((AdSessionResult<?>) handle).wrapped : null;
    }
}
