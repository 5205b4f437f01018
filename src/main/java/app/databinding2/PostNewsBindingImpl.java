/*
 * Binds a news posting form, with title and body edit texts, a submit button and an included
 * toolbar, to a news model and an activity. Setters and news change callbacks OR bits into
 * dirtyFlags; executeBindings takes and clears them to decide what to refresh. Bits: 0x1 news
 * replaced or reported with field id 0, 0x2 activity set, 0x4 full invalidate. Typing flows back
 * into news through the two inverse listeners, and the submit click calls savePost on the
 * activity.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.models.ModelNews;

public class PostNewsBindingImpl extends PostNewsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five slots: root 0, title 1, body 2 and submit 3; the root includes the toolbar layout
        // into slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                new String[]{"layout_toolbar_default"},
                new int[]{4}, new int[]{R.layout.layout_toolbar_default});
        VIEWS_WITH_IDS = null;
    }

    private final LinearLayout rootLayout;
    private final AppCompatButton btnSubmit;
    private final ToolbarDefaultBinding toolbar;
    private final View.OnClickListener submitClickListener;
    /**
     * Both listeners are built with this binding so they can read etBody or etTitle and write into
     * news; they are attached only in the full-invalidate pass.
     */
    private InverseBindingListener bodyWatcher = new NewsBodyInverseListener(this);
    private InverseBindingListener titleWatcher = new NewsTitleInverseListener(this);
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public PostNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setNews((ModelNews) variable);
        } else if (3 == variableId) {
            setActivity((PostNewsActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNews((ModelNews) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNews(ModelNews object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String newsBodyJavaLangStringNull = null;
        String newsTitleJavaLangStringNull = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelNews news = this.news;
        PostNewsActivity activity = this.activity;

        // 0x5 is 0x1|0x4. Example: setNews sets 0x1, so both texts are rewritten, as null if news
        // is null; setActivity sets only 0x2, which matches neither test here.
        if ((dirtyFlags & 0x5L) != 0) {
            if (news != null) {
                newsBodyJavaLangStringNull = news.getBody();
                newsTitleJavaLangStringNull = news.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etBody, newsBodyJavaLangStringNull);
            TextViewBindingAdapter.setText(this.etTitle, newsTitleJavaLangStringNull);
        }
        // Only invalidateAll sets 0x4, so the watchers, subtitle and click listener are attached
        // once per full invalidate, not on every news change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etBody, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, bodyWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleWatcher);
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.post_update));
            this.btnSubmit.setOnClickListener(submitClickListener);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private PostNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only news is observed, under registration id 0. Slots 2 and 1 are
        // passed in the superclass's body-then-title order.
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (EditText) bindings[1]
        );
        this.etBody.setTag(null);
        this.etTitle.setTag(null);
        this.toolbar = (ToolbarDefaultBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSubmit = (AppCompatButton) bindings[3];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new OnClickListener(this, 1);
        // This call needs toolbar already assigned, and it replaces the all-ones start value of
        // dirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void setNews(ModelNews News) {
        updateRegistration(0, News);
        this.news = News;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setActivity(PostNewsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackArg) {
        PostNewsActivity activity = this.activity;
        if (activity != null) {
            activity.savePost();
        }
    }
}
