/*
 * Forwards a click to the adapter's shared listener through onItemAction, passing the file item
 * and list position captured at construction along with the fixed action code 2.
 */
package app.files.adapter;

import android.view.View;

import models.FileItem;

public final class MoveFileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final FileItem fileModel;
    public final int position;

    public MoveFileClickListener(FileAdapter adapter, FileItem fileModel, int position) {
        this.adapter = adapter;
        this.fileModel = fileModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemAction(fileModel, 2, position);
    }
}
