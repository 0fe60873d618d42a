// Stands in for the ads SDK's internal OMID creative-type setting (value: its name).
package ads;

public final class CreativeDefinition {
    public final String value;

    public CreativeDefinition(String value) {
        this.value = value;
    }
}
