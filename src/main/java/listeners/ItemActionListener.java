package listeners;

import models.FileItem;

/**
 * Receives the file-row buttons: share 0, delete 1, rename 2, open 3, save a copy 4.
 */
public interface ItemActionListener {
    /**
     * position is the row's index in its list, and action is one of the codes listed above.
     */
    void onItemAction(FileItem item, int action, int position);
}
