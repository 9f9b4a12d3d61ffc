// Stands in for EasyDialog (com.github.michaelye.easydialog, not served here), which the code names
// app.tooltip.Tooltip: a one-time hint bubble shown next to an anchor view, with enter and leave
// animations.
package app.tooltip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Tooltip {

    /** Where the bubble sits against the anchor, as in EasyDialog. */
    public static final int GRAVITY_TOP = 0, GRAVITY_BOTTOM = 1, GRAVITY_LEFT = 2, GRAVITY_RIGHT = 3;

    public View contentView;
    private final Activity activity;
    private final Dialog dialog;
    private final FrameLayout bubble;
    private View anchor;
    private int position = GRAVITY_BOTTOM;
    private final List<ObjectAnimator> showAnimators = new ArrayList<>();
    private final List<ObjectAnimator> dismissAnimators = new ArrayList<>();

    public Tooltip(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.bubble = new FrameLayout(activity);
    }

    public void setBackgroundColor(int color) {
        bubble.setBackgroundColor(color);
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** A translation along x through the given offsets, on show (true) or on dismiss (false). */
    public void setMoveAnimation(boolean onShow, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(bubble, "translationX", values).setDuration(duration);
        (onShow ? showAnimators : dismissAnimators).add(animator);
    }

    /** A fade through the given alphas, on show (true) or on dismiss (false). */
    public void setAlphaAnimation(int duration, boolean onShow, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(bubble, "alpha", values).setDuration(duration);
        (onShow ? showAnimators : dismissAnimators).add(animator);
    }

    /** Whether a touch outside the bubble closes it. */
    public void setCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
    }

    /** Puts the content in the bubble and the bubble next to the anchor. */
    public void prepare() {
        if (contentView != null && contentView.getParent() == null) {
            bubble.addView(contentView);
        }
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(bubble, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            if (anchor != null) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // The bubble's top-left corner goes to the anchor's top-left, moved right by the
                // anchor's width for GRAVITY_RIGHT and down by its height for GRAVITY_BOTTOM.
                // GRAVITY_TOP and GRAVITY_LEFT leave it on the anchor, whereas EasyDialog puts the
                // bubble above or left of the view, with an arrow. For example, an 80 by 40 anchor
                // at (100, 400) gives (100, 440) for GRAVITY_BOTTOM and (180, 400) for
                // GRAVITY_RIGHT.
                params.x = location[0] + (position == GRAVITY_RIGHT ? anchor.getWidth() : 0);
                params.y = location[1] + (position == GRAVITY_BOTTOM ? anchor.getHeight() : 0);
            }
            window.setAttributes(params);
        }
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        play(showAnimators);
    }

    public void dismiss() {
        if (dismissAnimators.isEmpty()) {
            dialog.dismiss();
            return;
        }
        AnimatorSet set = play(dismissAnimators);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                dialog.dismiss();
            }
        });
    }

    private AnimatorSet play(List<ObjectAnimator> animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new ArrayList<android.animation.Animator>(animators));
        set.start();
        return set;
    }
}
