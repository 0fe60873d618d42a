// Stands in for Google Mobile Ads' internal ad loader builder (R8 name a7.ip): T2 = native ad
// loaded listener, K0 = native ad options, a3 = ad listener, b = build. Only the ad listener
// matters here: the loader built answers it "no fill".
package a7;

import android.os.RemoteException;

public final class ip {
    public final String adUnitId;
    public on adListener;

    public ip(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void T2(l40 loadedListener) throws RemoteException {
    }

    public void K0(qu options) throws RemoteException {
    }

    public void a3(on adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public ir b() throws RemoteException {
        return new ir(new jr(adListener));
    }
}
