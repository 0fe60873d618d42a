/*
 * Builds and shows two dialogs. The save dialog offers to copy a FileItem into the Documents
 * folder, and its Yes button hands the copy to SaveFileListener. The rate dialog first inflates
 * its layout. It then looks up each required child view by id, failing at once when one is absent,
 * and wraps them in a RatingDialogBinding. Next it wires the animation, the rating bar and both
 * buttons. It creates the dialog last. The button listeners are built before the dialog exists, so
 * they get an ObjectRef holder that is filled with the dialog right after it is created.
 */
package app.coroutines;

import androidx.viewbinding.ViewBindings;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.files.adapter.MultiActionClickListener;
import app.ui.binding.RatingDialogBinding;
import app.callbacks.ScanCameraClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.obmeren.camscan.pdf.document.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.Objects;

import listeners.SaveDialogCallback;

import models.FileItem;

import kotlin.jvm.internal.Ref.ObjectRef;

import tasks.BindingRunnable;

public final class Dialogs {

    /**
     * Yes dismisses the dialog and copies the file. No runs a listener with an empty body. Cancel
     * dismisses the dialog. A back press or a touch outside the dialog goes to SaveDialogCallback
     * instead of any button listener.
     */
    public static final void showSaveDialog(final Activity activity, final FileItem fileItem) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        // title, message and the three buttons are written straight into the builder's parameters
        alertDialog.setTitle("Save File");
        alertDialog.setMessage("Do you want to save file in Internal Storage/Document/Pdf Scanner");
        alertDialog.setPositiveButton("Yes", new SaveFileListener(activity, fileItem));
        // AlertDialog closes itself after a positive, negative or neutral button click, so an
        // empty listener is enough to simply close it.
        alertDialog.setNegativeButton("No", EmptyClickListener.INSTANCE);
        alertDialog.setNeutralButton("Cancel", CancelClickListener.INSTANCE);
        alertDialog.setOnCancelListener(SaveDialogCallback.INSTANCE);
        alertDialog.show();
    }

    /**
     * The text is the close button's label, and it also decides that button's action: exactly
     * "Exit" finishes the activity, and anything else only dismisses the dialog.
     */
    public static final void showRateDialog(final Activity activity, final String text) {
        LayoutInflater.from(activity);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // Inflated without attaching to a parent, so the root can be handed to the builder's
        // setView below.
        View pathology = activity.getLayoutInflater().inflate(R.layout.layout_rate_dialog, null, false);
        // The id variable holds the id being looked up so a failure can name it with
        // getResourceName; every lookup below repeats this check, and the first missing view
        // aborts the whole method.
        int id = R.id.dialogCross;
        View view = ViewBindings.findChildViewById(pathology, R.id.dialogCross);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        Button dialogCross = (Button) view;
        id = R.id.dialogRateBtn;
        view = ViewBindings.findChildViewById(pathology, R.id.dialogRateBtn);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        Button dialogRateBtn = (Button) view;
        id = R.id.emoji;

        view = ViewBindings.findChildViewById(pathology, R.id.emoji);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        ImageView emojiImage = (ImageView) view;
        id = R.id.happyText;

        view = ViewBindings.findChildViewById(pathology, R.id.happyText);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView happyTxt = (TextView) view;
        id = R.id.likeOurAppText;

        view = ViewBindings.findChildViewById(pathology, R.id.likeOurAppText);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView ourAppTxt = (TextView) view;
        id = R.id.rateUSText;

        view = ViewBindings.findChildViewById(pathology, R.id.rateUSText);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView rateUsTxt = (TextView) view;
        id = R.id.ratingBar;

        view = ViewBindings.findChildViewById(pathology, R.id.ratingBar);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        ScaleRatingBar ratingBar = (ScaleRatingBar) view;
        id = R.id.ratingLottie;

        view = ViewBindings.findChildViewById(pathology, R.id.ratingLottie);
        if (view == null) {
            String missingId = pathology.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        LottieAnimationView ratingAnim = (LottieAnimationView) view;
        // The inflated root itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) pathology;
        RatingDialogBinding binding = new RatingDialogBinding(rootLayout, dialogCross, dialogRateBtn, emojiImage, happyTxt, ourAppTxt, rateUsTxt, ratingBar, ratingAnim);
        // holds the dialog once created, shared with the button listeners
        ObjectRef alertDialogRef = new ObjectRef<>();
        // A second name for the same holder, whose element stays null until the dialog is created
        // further down.
        ObjectRef alertDialog1 = alertDialogRef;
        dialogCross.setText(text);
        // The animation starts at once at normal speed, and a tap on it runs
        // ScanCameraClickListener against the binding.
        ratingAnim.playAnimation();
        ratingAnim.setSpeed(1.0F);
        ratingAnim.setOnClickListener(new ScanCameraClickListener(binding, 1));
        (new Handler(Looper.getMainLooper())).postDelayed(new BindingRunnable(binding, 1), 2700L);
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }
        };
        ratingAnim.addAnimatorListener(animatorListener);
        // Each rating change updates the shared RatingState.positiveRating: for example, 3.5 stars
        // sets it to false and 4.0 stars sets it to true.
        ratingBar.setOnRatingChangeListener(new RatingChangeListener(binding, activity));
        // Both buttons get the holder rather than a dialog, because the dialog is only created
        // after these listeners exist.
        dialogRateBtn.setOnClickListener(new MultiActionClickListener(activity, alertDialog1, 1));
        dialogCross.setOnClickListener(new RateButtonListener(text, alertDialog1, activity));
        alertDialog.setView(rootLayout);
        alertDialog.setCancelable(true);
        // The dialog must be stored in the holder before it is shown, so a button click can always
        // find it to dismiss.
        Dialog dialog = alertDialog.create();
        alertDialogRef.element = dialog;
        Window window = dialog.getWindow();
        // Throws NullPointerException if the created dialog has no window, before anything is
        // shown.
        Objects.requireNonNull(window);
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout's own
        // drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }
}
