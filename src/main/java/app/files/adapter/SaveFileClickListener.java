package app.files.adapter;

import android.view.View;

import models.FileItem;

/**
 * Save button of a file row (shown on API 29 only): asks the list screen to save a copy.
 */
public final class SaveFileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final FileItem fileModel;
    /**
     * position is fixed when this listener is made and passed on as is.
     */
    public final int position;

    public SaveFileClickListener(FileAdapter adapter, FileItem fileModel, int position) {
        this.adapter = adapter;
        this.fileModel = fileModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action code 4 saves a copy into the public Documents folder.
        adapter.listener.onItemAction(fileModel, 4, position);
    }
}
