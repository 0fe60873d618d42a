// Stands in for Google Play services' Preconditions (R8 name r6.m_2): i = checkNotNull.
package r6;

public final class m_2 {

    public static <T> T i(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
