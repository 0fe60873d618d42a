// Stands in for the OM SDK's Partner (integration name and version).
package omid;

public final class OmidPartner {
    public final String name;
    public final String version;

    private OmidPartner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static OmidPartner create(String name, String version) {
        return new OmidPartner(name, version);
    }
}
