package libversion;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

/** Creates a {@link LibraryVersion} whose version is extracted from the {@link Context}. */
public final class LibraryVersionComponent implements ComponentFactory {

  /**
   * Called each time create runs, so the version comes from the runtime Context rather than a
   * fixed string.
   */
  public final LibraryVersionComponents.VersionExtractor<Context> versionProvider;
  public final String libraryName;

  public LibraryVersionComponent(
      String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  /**
   * Resolves the Context from the container at creation time and passes it to the extractor; the
   * container must be a RestrictedComponentContainer.
   */
  @Override
  public final Object create(ComponentContainer c) {
    return new LibraryVersionValue(
        libraryName,
        versionProvider.extractVersion((Context) ((RestrictedComponentContainer) c).get(Context.class)));
  }
}
