// Stands in for an ads SDK internal factory interface that FileUtils implements
// (createScriptLoader).
package crypto;

public interface EventCallbacks {

    Object createScriptLoader();
}
