/*
 * Holds a fixed library name and version pair as a value object, with equality, hashing and text
 * form built from both fields.
 */
package libversion;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {

  public final String libraryName;

  public final String version;

  public LibraryVersionValue(String libraryName, String version) {
    // A null name or version fails right away with a NullPointerException carrying this message.
    Objects.requireNonNull(libraryName, "Null libraryName");
    this.libraryName = libraryName;
    Objects.requireNonNull(version, "Null version");
    this.version = version;
  }

  @Override
  @Nonnull
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is checked against any LibraryVersion through its getters, so another subclass with
    // the same two strings is equal.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.getLibraryName())
          && this.version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in by multiplying by 1000003 and then XOR-ing, so swapping name
    // and version changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }
}
