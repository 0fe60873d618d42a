/*
 * Passes a captured image path and bind-time position to the adapter's OnImageClickListener when
 * the view is clicked.
 */
package app.files.adapter;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final String path;
    public final int position;

    public ImageClickListener(ImageAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onImageClick(path, position);
    }
}
