// Stand-in for MaterialIntroView (the library is not served): a hint over the activity's decor view
// that dims the screen except a circle round the target and shows the info text beside it. It shows
// once per usage id (kept in SharedPreferences); a tap dismisses it, clicks the target if asked, and
// tells the listener the id.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;

/** One hint over a target view. */
public class MaterialIntroView extends FrameLayout {
    private static final String PREFERENCES = "material_intro_preferences";
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimArea = new Path();
    private final TextView infoView;
    private final float margin;
    private View target;
    private String usageId;
    private boolean clickTarget;
    private MaterialIntroListener listener;

    private MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        margin = 16 * context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0xB3000000);
        dimArea.setFillType(Path.FillType.EVEN_ODD);
        infoView = new TextView(context);
        infoView.setBackgroundColor(Color.WHITE);
        infoView.setTextColor(Color.BLACK);
        infoView.setPadding((int) margin, (int) margin, (int) margin, (int) margin);
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(view -> dismiss());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Removes the hint at once with no animation, unlike the library, which fades the hint out
     * before removing it.
     */
    private void dismiss() {
        preferences(getContext()).edit().putBoolean(usageId, true).apply();
        ((ViewGroup) getParent()).removeView(this);
        if (clickTarget) {
            target.performClick();
        }
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    /** The target's bounds in this view's coordinates. */
    private Rect targetBounds() {
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        int left = targetLocation[0] - ownLocation[0];
        int top = targetLocation[1] - ownLocation[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect bounds = targetBounds();
        boolean below = bounds.centerY() < getHeight() / 2;
        infoView.setY(below ? bounds.bottom + margin : bounds.top - margin - infoView.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect bounds = targetBounds();
        dimArea.reset();
        dimArea.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimArea.addCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                Math.max(bounds.width(), bounds.height()) / 2f + margin / 2, Path.Direction.CW);
        canvas.drawPath(dimArea, dimPaint);
    }

    /** Sets up a hint and shows it. */
    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView introView;

        public Builder(Activity activity) {
            this.activity = activity;
            introView = new MaterialIntroView(activity);
        }

        public Builder setTarget(View target) {
            introView.target = target;
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            introView.infoView.setText(infoText);
            return this;
        }

        public Builder setUsageId(String usageId) {
            introView.usageId = usageId;
            return this;
        }

        public Builder performClick(boolean performClick) {
            introView.clickTarget = performClick;
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            introView.listener = listener;
            return this;
        }

        /** Adds the hint over the activity unless this usage id was already shown and dismissed. */
        public MaterialIntroView show() {
            // The hint is added at once and drawn without animation, unlike the library, which
            // shows it after its delay with a fade-in.
            if (!preferences(activity).getBoolean(introView.usageId, false)) {
                ((ViewGroup) activity.getWindow().getDecorView()).addView(introView,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            return introView;
        }
    }
}
