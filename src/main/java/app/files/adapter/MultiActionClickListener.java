/*
 * Serves two unrelated click handlers in one class, chosen by actionId. With code 0, host is a
 * ReorderFilesAdapter and payload is its FileViewHolder, and the click removes that row. With any
 * other code, host must be an Activity and payload an ObjectRef that holds an AlertDialog. That
 * click opens the store page or an e-mail chooser, picked by RatingState.positiveRating, and then
 * dismisses the dialog.
 */
package app.files.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import shared.RatingState;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object host;
    public final Object payload;

    /**
     * The constructor takes (host, payload, actionId) in that order, and the casts in onClick
     * depend on that pairing.
     */
    public MultiActionClickListener(Object obj, Object obj2, int i) {
        this.actionId = i;
        this.host = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    // Removes the clicked file; with fewer than two left, goes back to the merge screen
                    ReorderFilesAdapter adapter = (ReorderFilesAdapter) this.host;
                    RecyclerView.ViewHolder holder = (ReorderFilesAdapter.FileViewHolder) this.payload;
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so it stays correct after earlier rows were removed or moved.
                    adapter.files.remove(holder.getBindingAdapterPosition());
                    adapter.notifyDataSetChanged();
                    // The adapter's context must be an Activity. For example, two files minus one
                    // leaves one, so the merge screen restarts and this one closes without a
                    // transition animation.
                    if (adapter.files.size() < 2) {
                        adapter.context.startActivity(new Intent(adapter.context, MergeActivity.class));
                        ((Activity) adapter.context).finish();
                        ((Activity) adapter.context).overridePendingTransition(0, 0);
                    }
                    return;
                }
            default:
                // Rate-us dialog: opens the store listing or sends feedback by e-mail
                if (RatingState.positiveRating) {
                    Uri uri = Uri.parse("market://details?id=" + ((Activity)host).getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        ((Activity)host).startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(((Activity)host), " unable to find market app", 1).show();
                    }
                } else {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setData(Uri.parse("mailto:"));
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
                    intent2.putExtra("android.intent.extra.SUBJECT", "Feedback PDF Scanner");
                    intent2.putExtra("android.intent.extra.TEXT", "Tell us which issues you are facing using PDF Scanner App?");
                    ((Activity)host).startActivity(Intent.createChooser(intent2, "Send Email"));
                }
                // The dialog is unwrapped from the ObjectRef only when clicked, so it may be
                // assigned after this listener was built; a null element just skips the dismiss.
                AlertDialog dialog = (AlertDialog) ((ObjectRef) payload).element;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
