/*
 * Stand-in for com.varunest.sparkbutton.SparkEventListener (sparkbutton 1.0.x).
 * Not the real library: the events of a SparkButton tap.
 */
package com.varunest.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {
    void onEvent(ImageView button, boolean buttonState);

    void onEventAnimationEnd(ImageView button, boolean buttonState);

    void onEventAnimationStart(ImageView button, boolean buttonState);
}
