/*
 * Holds the three views of a progress layout, the root LinearLayout, a ProgressBar and a default
 * text view, in public final fields that a subclass fills through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvDefaultProgress;

    protected ProgressBarBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.ProgressBar progressBar
            , android.widget.TextView tvDefaultProgress
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.tvDefaultProgress = tvDefaultProgress;
    }

}
