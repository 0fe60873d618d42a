package options;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.files.adapter.FileAdapter;
import app.ui.binding.InputBinding;

import com.obmeren.camscan.pdf.document.R;

import java.io.File;
import java.util.ArrayList;

import listeners.ConfirmListener;
import models.FileItem;

/**
 * Dialogs for the file-row actions: delete after confirming, and rename through a name input.
 */
public final class FileOptions {
    public final Activity activity;
    public final RenameListener listener;

    /**
     * Carries out a rename once the user has entered the new name in the dialog's input.
     */
    public interface RenameListener {
        /**
         * The dialog keeps no text of its own, so the listener reads the entered name from
         * renameBinding.
         */
        void renameFile(InputBinding renameBinding, FileItem item, int position, ArrayList<FileItem> files);
    }

    public FileOptions(Activity activity, RenameListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Asks for confirmation; Yes deletes the file, removes its row and tells confirmListener.
     */
    public final void moveFile(FileItem item, FileAdapter adapter, ArrayList<FileItem> files,
            int position, ConfirmListener confirmListener) {
        // position is used as it was when the dialog opened, so the list must not change while the
        // dialog is showing.
        new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle("Delete File")
                .setMessage("Are you sure you want to delete " + item.name + "?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    new File(item.path).delete();
                    files.remove(position);
                    // Rows keep the position they were bound with, so every row is bound again.
                    adapter.notifyDataSetChanged();
                    // Runs after the row is gone, so the listener sees the shortened list.
                    confirmListener.onConfirmed();
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Shows a dialog with one name input; OK hands the input to the rename listener.
     */
    public final void showOption(String title, FileItem item, int position, ArrayList<FileItem> files) {
        // Built in code rather than inflated: a padded container holding one single-line input.
        LinearLayout container = new LinearLayout(activity);
        // Converts 20dp to pixels. For example, a density of 2.0 gives 40 px on each side.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        container.setPadding(padding, 0, padding, 0);
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setHint("File name");
        container.addView(input, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The binding wraps the container and the input so the rename listener can read the
        // entered name.
        InputBinding binding = new InputBinding(container, input);
        new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle(title)
                .setView(binding.getRoot())
                .setPositiveButton("OK", (dialog, which) ->
                        listener.renameFile(binding, item, position, files))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
