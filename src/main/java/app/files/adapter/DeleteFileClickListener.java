package app.files.adapter;

import android.view.View;

import model.FileItem;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final FileItem fileModel;
    public final int position;

    public DeleteFileClickListener(FileAdapter adapter, FileItem fileModel, int position) {
        this.adapter = adapter;
        this.fileModel = fileModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action code 4 is passed with the item and its bound position.
        adapter.listener.onFileAction(fileModel, 4, position);
    }
}
