// Stands in for the OM SDK's precondition check: a null reference throws with the message.
package checks;

public final class Preconditions {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
        return reference;
    }
}
