/*
 * Keeps a news card in step with its ModelNews and click listener. Setters store the value, set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits, and rewrites the
 * image, title and time whenever the news bit or the full-rebind bit is set. The card's single
 * click listener calls back into onClick, which passes on the listener and news current at tap
 * time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.generated.callback.OnClickListener;
import app.ui.listener.ItemClickListener;
import com.zentania.dt11.app.models.ModelNews;

/**
 * Binds a news card: image, title and relative time. A tap sends the current news to the listener.
 * Bit 1 marks a news change, bit 2 a listener change and bit 4 a full rebind.
 */
public class RowNewsBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView rootCard;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView timeView;
    private final View.OnClickListener onClickListener1;
    private ModelNews news;
    private ItemClickListener listener;
    private long mDirtyFlags = -1L;

    public RowNewsBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: 0 the card, 1 the image, 2 the title, 3 the time, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot; setNews registers the news in slot 0, and onFieldChange routes
        // slot-0 callbacks to onChangeNews.
        super(bindingComponent, root, 1);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        setRootTag(root);
        this.onClickListener1 = new OnClickListener(this, 1);
        // The initial -1 is replaced by bit 4 alone, so the first pass sets the card's click
        // listener and fills all three views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the listener and id 19 is the news.
        if (12 == variableId) {
            setListener((ItemClickListener) variable);
        } else if (19 == variableId) {
            setNews((ModelNews) variable);
        } else {
            // Any other id returns false, which tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 2 is not tested when binding. onClick reads the listener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setNews(ModelNews news) {
        // Registers the news in slot 0 so that whole-object change callbacks mark bit 1.
        updateRegistration(0, news);
        this.news = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNews((ModelNews) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNews(ModelNews news, int fieldId) {
        // Only field id 0 marks the news dirty; other ids return false and change no flags, so
        // those notifications do not rebind the card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ItemClickListener listener = this.listener;
        if (listener != null) {
            // The news is read at tap time, so the listener gets whatever item the card holds now;
            // with no listener set, the tap is ignored.
            listener.onItemClick(callbackArg_0, this.news);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the setters' lock means a setter called mid-binding sets fresh bits
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        ModelNews news = this.news;
        String title = null, image = null, time = null;
        // A null news makes every value null and hides the image.
        if (news != null) {
            title = news.getTitle();
            image = news.getImage();
            time = news.getTimeRelative();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootCard.setOnClickListener(onClickListener1);
        }
        // Example: setNews alone leaves the flags at 0x1. Since 0x1 & 0x5 = 1, the views are
        // rewritten, while 0x1 & 0x4 = 0 keeps the existing click listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // Only a null URL hides the image; an empty string still leaves it visible.
            ViewBindings.setVisible(this.imageView, image != null);
            ViewBindings.loadImage(this.imageView, image, null, null);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.timeView, time);
        }
    }
}
