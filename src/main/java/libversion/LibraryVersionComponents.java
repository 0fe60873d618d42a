package libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Provides components for registering the version of libraries in {@link LibraryVersion}.
 */
public class LibraryVersionComponents {
  /**
   * Builds a component that always returns the same LibraryVersionValue through a ConstantFactory.
   * Null name or version fails here, before registration.
   */
  public static Component<?> create(
      String libraryName, String version) {
    LibraryVersionValue staticLibraryVersion =
        new LibraryVersionValue(libraryName, version);
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    builder.factory(container -> staticLibraryVersion);
    return builder.build();
  }

  /**
   * Creates a component that provides {@link LibraryVersion}, depending on the {@link Context}.
   *
   * <p>The {@link VersionExtractor} that is passed into the method is used to create the version.
   * At runtime, this version provider is invoked and a LibraryVersion instance is created
   * from the provider.
   */
  public static Component<?> createWithContext(
      String libraryName, VersionExtractor<Context> versionProvider) {
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    // Declares the Context dependency so the container can supply it to
    // LibraryVersionComponent.create.
    builder.add(Dependency.required(Context.class));
    builder.factory(new LibraryVersionComponent(libraryName, versionProvider));
    return builder.build();
  }

  /** Extracts the runtime version from a specific dependency of type T. */
  public interface VersionExtractor<T> {
    /**
     * Returns the version string for the given dependency; it must not return null, because
     * LibraryVersionValue rejects null.
     */
    String extractVersion(T value);
  }
}
