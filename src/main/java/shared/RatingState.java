package shared;

/**
 * The last rating given in the rate dialog; true sends the user to the store, false to feedback.
 */
public final class RatingState {
    /**
     * This is static, so it lasts only as long as the app process.
     */
    public static boolean positiveRating;
}
