// Stand-in for CameraX's UseCase (the camera device is not here): the common type of the use cases.
package androidx.camera.core;

/** A use case that can be bound to a camera. */
public abstract class UseCase {
}
