package libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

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
   * container must provide Context (the component declares it as a required dependency).
   */
  @Override
  public final Object create(ComponentContainer c) {
    return new LibraryVersionValue(
        libraryName,
        versionProvider.extractVersion((Context) c.get(Context.class)));
  }
}
