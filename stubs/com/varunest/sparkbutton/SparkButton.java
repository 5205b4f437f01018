/*
 * Stand-in for com.varunest.sparkbutton.SparkButton (sparkbutton 1.0.x).
 * Not the real library: a FrameLayout around an ImageView that shows the layout's
 * sparkbutton_activeImage when checked and sparkbutton_inActiveImage when not (attributes read by
 * name; either may be absent). A tap toggles checked, calls onEvent(imageView, checked), then plays
 * a 300 ms pulse of the image: onEventAnimationStart when it starts, onEventAnimationEnd when it
 * ends (under Robolectric the main looper's clock has to move on for the end, e.g. idleFor).
 */
package com.varunest.sparkbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {
    private final ImageView imageView;
    private int activeImage;
    private int inactiveImage;
    private boolean checked;
    private SparkEventListener eventListener;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SparkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes written on the element count. Styles and defStyleAttr are never
        // consulted, unlike obtainStyledAttributes.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("sparkbutton_activeImage".equals(attrs.getAttributeName(i))) {
                activeImage = attrs.getAttributeResourceValue(i, 0);
            } else if ("sparkbutton_inActiveImage".equals(attrs.getAttributeName(i))) {
                inactiveImage = attrs.getAttributeResourceValue(i, 0);
            }
        }
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        imageView.setImageResource(checked ? activeImage : inactiveImage);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setEventListener(SparkEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        final boolean buttonState = checked;
        if (eventListener != null) {
            eventListener.onEvent(imageView, buttonState);
        }
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 1f));
        pulse.setDuration(300);
        pulse.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (eventListener != null) {
                    eventListener.onEventAnimationStart(imageView, buttonState);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (eventListener != null) {
                    eventListener.onEventAnimationEnd(imageView, buttonState);
                }
            }
        });
        pulse.start();
        return super.performClick();
    }
}
