// Stands in for the OM SDK's environment singleton that activation configures.
package ads;

public final class OmidSdkEnvironment {
    private static final OmidSdkEnvironment instance = new OmidSdkEnvironment();

    public OmidConfigurator configurator;

    public static OmidSdkEnvironment getInstance() {
        return instance;
    }
}
