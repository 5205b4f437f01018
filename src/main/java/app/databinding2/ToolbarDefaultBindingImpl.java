/*
 * Binds a toolbar layout to six plain variables: back icon visibility, three show flags, a title
 * and a subtitle, none of them observed. Each setter stores its value, sets one dirty bit and
 * requests a rebind; executeBindings takes and clears the bits under the lock and updates only the
 * views whose bits are set. Bits are 0x1 back visibility, 0x2 share, 0x4 search, 0x8 back, 0x10
 * subtitle and 0x20 title, while 0x40 from invalidateAll refreshes them all.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;

import com.newstar.md11.R;

public class ToolbarDefaultBindingImpl extends ToolbarDefaultBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two views with no binding expressions are found by id into slots 7 and 8, so the
        // constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llToolbar, 7);
        sViewsWithIds.put(R.id.iv_gift, 8);
    }

    private long dirtyFlags = -1L;

    public ToolbarDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The boolean and int variables are unboxed, so a null value for ids 4, 26, 5 or 14 throws
        // NullPointerException; an unknown id returns false.
        if (4 == variableId) {
            setBackVisibility(((Integer) variable).intValue());
        } else if (26 == variableId) {
            setShowShare((Boolean) variable);
        } else if (5 == variableId) {
            setShowSearch((Boolean) variable);
        } else if (14 == variableId) {
            setShowBack((Boolean) variable);
        } else if (24 == variableId) {
            setSubtitle((String) variable);
        } else if (6 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Notifies property id 4, the same id setVariable sends to this setter.
     */
    @Override
    public void setBackVisibility(int backVisibility) {
        this.backVisibility = backVisibility;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter running meanwhile sets its
        // bit again and its value is written on the next pass at the latest.
        int backVisibility = this.backVisibility;
        boolean showShare = this.showShare;
        boolean showSearch = this.showSearch;
        boolean showBack = this.showBack;
        String subtitle = this.subtitle;
        String title = this.title;

        // each bit of dirtyFlags marks a changed variable, 0x40 forces a full rebind
        long dirtyFlagsShowBack = dirtyFlags & 0x48;
        // Example: after setShowShare alone the flags are 0x2, so of these masks only this one is
        // nonzero and only ivClose's visibility is written.
        long dirtyFlagsShowShare = dirtyFlags & 0x42;

        long dirtyFlagsShowSearch = dirtyFlags & 0x44;
        long dirtyFlagsSubtitle = dirtyFlags & 0x50;

        boolean titleNotNull = false;
        long dirtyFlagsTitle = dirtyFlags & 0x60;

        // A title change or a full rebind also works out whether the title is non-null; for
        // example, setTitle(null) writes null text and passes false to setVisible for tvTitle.
        if (dirtyFlagsTitle != 0) {
            titleNotNull = (title) != (null);
        }
        if ((dirtyFlags & 0x41) != 0) {
            // backVisibility is passed unchanged to setVisibility, so it must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.ivBack.setVisibility(backVisibility);
        }
        if (dirtyFlagsShowBack != 0) {
            ViewBindings.setVisible(this.ivSearch, showBack);
        }
        if (dirtyFlagsShowSearch != 0) {
            ViewBindings.setVisible(this.ivShare, showSearch);
        }
        if (dirtyFlagsShowShare != 0) {
            ViewBindings.setVisible(this.ivClose, showShare);
        }
        if (dirtyFlagsTitle != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            ViewBindings.setVisible(this.tvTitle, titleNotNull);
        }
        if (dirtyFlagsSubtitle != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Replaces the bits rather than adding to them, since 0x40 alone selects every update
        // block.
        synchronized(this) {
            dirtyFlags = 0x40;
        }
        requestRebind();
    }

    private ToolbarDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since none of the variables is observed.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (Toolbar) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.ivBack.setTag(null);
        this.ivSearch.setTag(null);
        this.ivShare.setTag(null);
        this.ivClose.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Sets 0x40 so the first pass writes every view from the current field values.
        invalidateAll();
    }


    @Override
    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
