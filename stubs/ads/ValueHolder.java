// Stands in for the ads SDK's internal setting whose value FileUtils.addNonEmpty reads.
package ads;

public interface ValueHolder {

    Object getValue();
}
