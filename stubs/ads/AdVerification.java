// Stands in for the ads SDK's internal OMID impression-type setting (value: its name).
package ads;

public final class AdVerification {
    public final String value;

    public AdVerification(String value) {
        this.value = value;
    }
}
