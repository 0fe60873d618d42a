// Stands in for Play services' tasks Continuation, which FileUtils implements (then).
package tasks;

public interface SettingsCallback {

    Object then(SettingsTask task);
}
