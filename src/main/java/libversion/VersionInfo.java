package libversion;

/**
 * The versions of the registered libraries as one text.
 */
public interface VersionInfo {

  /** Returns the "name/version" entries, separated by spaces. */
  String getVersionsText();
}
