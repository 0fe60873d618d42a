// Stands in for the OM SDK's AdSessionConfiguration.
package ads;

public final class AdSessionContext {

    private AdSessionContext() {
    }

    /**
     * Every argument is dropped and the returned object holds no settings, unlike the OM SDK's
     * configuration, which keeps them.
     */
    public static AdSessionContext create(CreativeType creativeType, RenderStrategy impressionType,
            ImpressionOwner impressionOwner, ImpressionOwner mediaEventsOwner,
            boolean isolateVerificationScripts) {
        return new AdSessionContext();
    }
}
