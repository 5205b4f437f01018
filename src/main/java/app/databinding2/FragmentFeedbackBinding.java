/*
 * Binds fragment_feedback: the root LinearLayout and the send button, both found by binding tag.
 * setViewModel only stores the view model. The button gets a generated OnClickListener once, on
 * the full rebind, and each tap goes through onClick, which reads the view model that is current
 * at that moment. A view model set after the listener is attached is therefore still the one
 * called, and a tap with none set does nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.FeedbackFragment;

/**
 * Binding of fragment_feedback. A tap on the send button calls sendFeedbackEmail on the view model.
 * Bit 1 marks a view model change and bit 2 a full rebind.
 */
public class FragmentFeedbackBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final AppCompatButton btnSend;
    private final View.OnClickListener onClickListener1;
    private FeedbackFragment viewModel;
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root at 0 and the send button at 1, with no ids or includes used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSend = (AppCompatButton) bindings[1];
        this.btnSend.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick, which does not inspect it because there is only
        // one clickable view.
        this.onClickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the base class with the default binding component, then casts the
        // result to this type.
        return (FragmentFeedbackBinding) inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
            // Bit 2 alone is the full rebind here, and it is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 23 is the view model.
        if (23 == variableId) {
            setViewModel((FeedbackFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FeedbackFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is not tested when binding. onClick reads the view model at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public FeedbackFragment getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        FeedbackFragment viewModel = this.viewModel;
        // With no view model set, the tap is ignored.
        if (viewModel != null) {
            viewModel.sendFeedbackEmail();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSend.setOnClickListener(onClickListener1);
        }
    }
}
