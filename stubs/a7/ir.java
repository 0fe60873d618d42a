// Stands in for Google Mobile Ads' internal ad loader (R8 name a7.ir): s2 sends a request.
package a7;

import android.os.RemoteException;

public final class ir {
    public final jr loader;

    public ir(jr loader) {
        this.loader = loader;
    }

    public void s2(ar request) throws RemoteException {
        loader.load();
    }
}
