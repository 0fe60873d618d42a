package libversion;

import javax.annotation.Nonnull;

/**
 * Represents the version for a single library.
 */

public abstract class LibraryVersion {

  /**
   * Returns the name of the library
   */
  @Nonnull
  public abstract String getLibraryName();

  /**
   * Returns the version name of the library.
   */
  @Nonnull
  public abstract String getVersion();
}
