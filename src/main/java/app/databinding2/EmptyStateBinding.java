/*
 * Holds the views of an empty-state layout in public final fields so callers reach them without
 * lookups. A subclass finds the views and hands them to the constructor, which stores them after
 * passing the rest to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnNothing;
    public final android.widget.FrameLayout flParentNothing;
    public final android.widget.ImageView ivNothing;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ProgressBar pbNothing;
    public final android.widget.TextView tvMsgNothing;
    public final android.widget.TextView tvTitleNothing;

    /**
     * Two TextView parameters sit side by side, so callers must keep this order; a swap would
     * still compile and silently exchange the title and message views.
     */
    protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnNothing
            , android.widget.FrameLayout flParentNothing
            , android.widget.ImageView ivNothing
            , android.widget.LinearLayout rootLayout
            , android.widget.ProgressBar pbNothing
            , android.widget.TextView tvMsgNothing
            , android.widget.TextView tvTitleNothing
    ) {
        super(bindingComponent, root, localFieldCount);

        this.btnNothing = btnNothing;
        this.flParentNothing = flParentNothing;
        this.ivNothing = ivNothing;
        this.rootLayout = rootLayout;
        this.pbNothing = pbNothing;
        this.tvMsgNothing = tvMsgNothing;
        this.tvTitleNothing = tvTitleNothing;
    }

}
