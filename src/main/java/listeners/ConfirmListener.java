package listeners;

/**
 * Told when the user has confirmed an action and it has been carried out.
 */
public interface ConfirmListener {
    /**
     * Called only after the action has been carried out, for example once a delete has updated the
     * list.
     */
    void onConfirmed();
}
