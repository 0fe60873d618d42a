package libversion;

import java.util.Set;

/**
 * Supplies the library versions registered so far.
 */
public interface LibraryVersionSource {

  /**
   * Returns only the libraries registered before the call.
   */
  Set<LibraryVersion> getLibraryVersions();
}
