// Stand-in for MaterialShowcaseView: a dim overlay over the whole activity with the tooltip's text
// below its target; it takes every touch, and a touch dismisses it when dismissOnTouch is set.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * No cutout is drawn around the target, which stays dimmed, and no fade is played. targetTouchable
 * is stored but never read, so touches never reach the target, unlike the library.
 */
public class MaterialShowcaseView extends FrameLayout {
    View target;
    ShowcaseTooltip tooltip;
    int tooltipMargin, shapePadding;
    boolean targetTouchable, dismissOnTouch;
    Runnable onDismiss;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        setBackgroundColor(0xB3000000);
    }

    void show(Activity activity) {
        TextView text = new TextView(getContext());
        text.setText(tooltip.text);
        text.setTextColor(Color.BLACK);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(tooltip.corner);
        text.setBackground(box);
        text.setPadding(shapePadding * 2, shapePadding * 2, shapePadding * 2, shapePadding * 2);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        text.setY(at[1] + target.getHeight() + tooltipMargin);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            ((ViewGroup) getParent()).removeView(this);
            if (onDismiss != null) onDismiss.run();
        }
        return true;
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setToolTip(ShowcaseTooltip tooltip) {
            view.tooltip = tooltip;
            return this;
        }

        public Builder setTooltipMargin(int margin) {
            view.tooltipMargin = margin;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setTargetTouchable(boolean touchable) {
            view.targetTouchable = touchable;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismiss) {
            view.dismissOnTouch = dismiss;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
