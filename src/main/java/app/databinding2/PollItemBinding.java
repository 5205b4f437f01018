/*
 * Binds one poll card: title, relative time and an optional image come from the poll item, and a
 * click on the card calls the handler with the view and the current poll. setPoll observes the
 * poll through slot 0, so both a new poll and a change notification from it set dirty bit 1.
 * executeBindings takes and clears the bits under the lock, reads the poll's values once, then
 * pushes them to the views that the bits cover.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import app.binding.ViewBindings;
import app.ui.listener.ItemClickListener;
import com.zentania.dt11.app.models.ModelPolls;
import com.zentania.dt11.defaultClasses.views.VectorTextView;

/**
 * Acts as the click target: onClickListener1 forwards clicks on the card here.
 */
public class PollItemBinding extends PollBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView rootCard;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final VectorTextView titleView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final View.OnClickListener onClickListener1;
    /**
     * Bit 1 is the poll, bit 2 is the handler, bit 4 is a full invalidation. The initial -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedAssignment")
    public PollItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 card, 1 image view, 2 title view, 3 time view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PollItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field, slot 0, used to observe the poll.
        super(bindingComponent, root, 1);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (VectorTextView) bindings[2];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        setRootTag(root);
        this.onClickListener1 = new OnClickListener(this, 1);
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
            // Assigning 4 discards earlier bits; the full pass still refreshes the poll views,
            // because 4 & 5 is non-zero.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePoll((ModelPolls) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 routes to setHandler and 19 to setPoll; other ids return false.
        if (12 == variableId) {
            setHandler((ItemClickListener) variable);
        } else if (19 == variableId) {
            setPoll((ModelPolls) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setPoll(@Nullable ModelPolls poll) {
        // Moves observation to the new poll before storing it; null stops observing slot 0.
        updateRegistration(0, poll);
        this.poll = poll;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    private boolean onChangePoll(ModelPolls poll, int fieldId) {
        // Only the whole-object notification (field id 0) marks the poll views dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View source) {
        ItemClickListener handler = this.handler;
        // The poll passed is the one current at click time, possibly null; a null handler means no
        // call.
        ModelPolls poll = this.poll;
        if (handler != null) {
            handler.onItemClick(source, poll);
        }
    }

    @Override
    protected void executeBindings() {
        // All values start null, so a null poll clears both texts and gives a null image URL.
        String titleVal = null, imageUrl = null, timeVal = null;
        boolean hasImage = false;
        ItemClickListener handler = this.handler;
        ModelPolls poll = this.poll;
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlag & 5L) != 0) {
            if (poll != null) {
                titleVal = poll.getTitle();
                imageUrl = poll.getImage();
                timeVal = poll.getTimeRelative();
            }
            // hasImage is false when the poll is null or its image URL is null. Example: a poll
            // with a title but no image gives titleVal set, imageUrl null, hasImage false.
            hasImage = imageUrl != null;
        }
        if ((dirtyFlag & 4L) != 0) {
            // The click listener is attached only on full invalidation; handler changes need no
            // rewiring because onClick reads the field.
            rootCard.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlag & 5L) != 0) {
            // Visibility is applied before the image load. loadImage receives the URL even when it
            // is null, with both extra arguments null.
            ViewBindings.setVisible(imageView, hasImage);
            ViewBindings.loadImage(imageView, imageUrl, null, null);
            TextViewBindingAdapter.setText(this.titleView, titleVal);
            TextViewBindingAdapter.setText(this.timeView, timeVal);
        }
    }
}
