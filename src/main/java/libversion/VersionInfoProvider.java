/*
 * Builds the space-separated "name/version" text for a set of libraries. It fixes that text at
 * construction and appends the source's current libraries each time the text is requested.
 */
package libversion;

import java.util.Iterator;
import java.util.Set;

/**
 * Concrete implementation of {@link VersionInfo}.
 *
 * <p>Produces version info exactly as contained in the set of {@link LibraryVersion}s.
 */
public class VersionInfoProvider implements VersionInfo {

  public final String versionsText;
  public final LibraryVersionSource source;

  public VersionInfoProvider(Set<LibraryVersion> libraryVersions, LibraryVersionSource source) {
    versionsText = joinVersions(libraryVersions);
    this.source = source;
  }

  /**
   * For example, entries (a, 1) and (b, 2) give "a/1 b/2", in the set's iteration order. An empty
   * set gives "", with no trailing space because the separator is added only when another entry
   * follows.
   */
  public static String joinVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion val = iterator.next();
      builder.append(val.getLibraryName());
      builder.append('/');
      builder.append(val.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  /**
   * Queries the source on every call. With no source entries it returns the stored text. With no
   * stored text it returns only the source's text. Otherwise it joins both with one space, so no
   * stray separator appears.
   */
  @Override
  public String getVersionsText() {
    if (source.getLibraryVersions().isEmpty()) {
      return versionsText;
    }
    if (versionsText.isEmpty()) {
      return joinVersions(source.getLibraryVersions());
    }
    return versionsText + " " + joinVersions(source.getLibraryVersions());
  }
}
