// Stands in for the OM SDK's task runner made on activation.
package ads;

public final class OmidTaskRunner {
}
