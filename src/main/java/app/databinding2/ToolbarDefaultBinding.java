/*
 * Abstract binding for the default toolbar layout: it exposes the toolbar, its root layout, the
 * title and subtitle texts and five icon views, and holds the bindable title, subtitle, show flags
 * and back visibility. Subclasses implement the six setters. Other bindings include this layout
 * and call them; the post match and post news bindings call setSubtitle during their
 * full-invalidate pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarDefaultBinding extends ViewDataBinding {
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivShare;
    public final AppCompatImageView ivMenu;
    public final AppCompatImageView ivClose;
    public final LinearLayout layoutRoot;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * Protected so a subclass's setters and binding pass can store and read them; showBack is a
     * flag while backVisibility is a separate int.
     */
    protected String title;
    protected String subtitle;
    protected boolean showBack;
    protected boolean showSearch;
    protected boolean showShare;
    protected int backVisibility;

    /**
     * Only stores the views; no listeners or values are set here.
     */
    protected ToolbarDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivSearch, AppCompatImageView ivShare, AppCompatImageView ivMenu, AppCompatImageView ivClose, LinearLayout layoutRoot, Toolbar toolbar, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.ivMenu = ivMenu;
        this.ivClose = ivClose;
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setShowBack(boolean showBack);

    public abstract void setShowSearch(boolean showSearch);

    public abstract void setShowShare(boolean showShare);

    public abstract void setBackVisibility(int backVisibility);
}
