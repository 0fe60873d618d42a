// Stand-in for MaterialIntroView's MaterialIntroListener (the library is not served).
package co.mobiwise.materialintro.animation;

/** Told when the user taps a hint away, with the hint's usage id. */
public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
