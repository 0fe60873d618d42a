// Stand-in for CameraX's CameraInfo (the camera device is not here): a camera with a flash unit.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** What the camera has: a flash unit, and the torch state (0 off, 1 on). */
public final class CameraInfo {
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);

    /**
     * Always true here; CameraX asks the bound camera.
     */
    public boolean hasFlashUnit() {
        return true;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }
}
