/*
 * Binds a game to the preview layout's posted-on and updated-on lines. setGame registers the game
 * as observed field 0, stores it, marks bit 0x1 and requests a rebind, and a full property change
 * reported by the game also sets 0x1. When bit 0x1 or the full-rebind bit 0x2 is set,
 * executeBindings reads both dates and their texts from the game. It then builds the labelled
 * strings and sets text and visibility on the two TextViews.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.newstar.md11.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.LollipopFixedWebView;
import app.binding.ViewBindings;

public class PreviewFragmentBindingImpl extends PreviewFragmentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2, the root and the two date lines, are read by
        // index.
        sViewsWithIds.put(R.id.myWebView, 3);
        sViewsWithIds.put(R.id.pbNothing, 4);
        sViewsWithIds.put(R.id.facebookContainer, 5);
    }
    // views
    private final ScrollView scrollView;
    private final TextView tvPostedOn;
    private final TextView tvUpdatedOn;

    public PreviewFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    private PreviewFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One local field is reserved: index 0 is the observed game. Slot 5 becomes the parent's
        // container field.
        super(_bindingComponent, _root, 1
            , (LinearLayout) _bindings[5]
            , (LollipopFixedWebView) _bindings[3]
            , (ProgressBar) _bindings[4]
            );
        this.scrollView = (ScrollView) _bindings[0];
        this.scrollView.setTag(null);
        this.tvPostedOn = (TextView) _bindings[1];
        this.tvPostedOn.setTag(null);
        this.tvUpdatedOn = (TextView) _bindings[2];
        this.tvUpdatedOn.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also covers the game's values, since executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setGame((ModelGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(ModelGame Game) {
        // Registration comes first, so the new game is observed in place of any previous one.
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame((ModelGame) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the game dirty. A change reported for a single property returns false
     * and rebinds nothing.
     */
    private boolean onChangeGame(ModelGame ModelGame, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared together under the lock: 0x1 means the game, 0x2 a full
        // rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postedOnText = null;
        java.lang.String updatedOnText = null;
        boolean hasDatePosted = false;
        java.lang.String gameDateUpdatedOnText = null;
        ModelGame game = mGame;

        long gameDatePosted = 0;
        long gameDateUpdated = 0;
        boolean hasDateUpdated = false;
        java.lang.String gameDatePostedOn = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no game, every value keeps its default: dates 0 and texts null.
            if(game != null) {
                // read game.datePosted
                gameDatePosted = game.getDatePosted();
                // read game.dateUpdated
                gameDateUpdated = game.getDateUpdated();
                // read game.dateUpdatedOnText
                gameDateUpdatedOnText = game.getDateUpdatedOnText();
                // read game.datePostedOnText
                gameDatePostedOn = game.getDatePostedOnText();
            }

            // A date of 0 hides its row.
            hasDatePosted = (gameDatePosted) != (0);
            hasDateUpdated = (gameDateUpdated) != (0);

            // Concatenation turns a null text into "null". With a null game, though, the row is
            // hidden because its date is 0.
            updatedOnText = tvUpdatedOn.getResources().getString(R.string.updated_on) + " : " + gameDateUpdatedOnText;
            postedOnText = tvPostedOn.getResources().getString(R.string.posted_on) + " : " + gameDatePostedOn;
        }
        // Same test as above, so text and visibility are applied whenever the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvPostedOn, postedOnText);
            ViewBindings.setVisible(this.tvPostedOn, hasDatePosted);
            TextViewBindingAdapter.setText(this.tvUpdatedOn, updatedOnText);
            ViewBindings.setVisible(this.tvUpdatedOn, hasDateUpdated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
