// Stands in for Play services' Task (its outcome) as FileUtils.then reads it.
package tasks;

public interface SettingsTask {

    boolean isSuccessful();

    Exception getException();
}
