// Stands in for an ads SDK internal singleton (R8 merged it into FileUtils as a static field);
// it only carries the number it was made with.
package ads;

public final class ThreadBinder {
    public final int kind;

    public ThreadBinder(int kind) {
        this.kind = kind;
    }
}
