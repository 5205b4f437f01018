/*
 * Binds a match form to a game model and an activity: seven edit texts, a date text and a submit
 * button in a root layout that includes the default toolbar. Setters and model change callbacks
 * only OR bits into dirtyFlags and request a rebind; executeBindings takes and clears those bits
 * under the lock and refreshes just the views whose masks match. Bits: 0x1 game replaced or
 * reported with field id 0, 0x2 team two changed, 0x4 team one changed, 0x8 activity set, 0x10
 * game field 17 changed, 0x20 full invalidate. Typing flows back through the seven inverse
 * listeners, and clicks reach the activity through onClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.models.ModelTeam;

public class PostMatchBinding extends PostMatchBindingBase implements OnClickListener.Listener {

    /**
     * Says which layouts are included into which binding slots; it is filled once in the static
     * block below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Null because no view is mapped by id alone; every mapped view is found by its tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Each inverse listener is built with this binding and attached to its matching edit text in
     * the full-invalidate pass of executeBindings, after which it fires on every text change.
     */
    private InverseBindingListener team1NameWatcher = new Team1NameListener(this);

    private InverseBindingListener team2NameWatcher = new Team2NameListener(this);

    private InverseBindingListener statusWatcher = new StatusListener(this);

    private InverseBindingListener detailsWatcher = new DetailsListener(this);

    private InverseBindingListener detailsMd11Watcher = new DetailsMd11Listener(this);

    private InverseBindingListener detailsGlWatcher = new DetailsGlListener(this);

    private InverseBindingListener paidDetailsWatcher = new PaidDetailsListener(this);

    // dirty flag, all bits set until the first binding pass
    private long dirtyFlags = -1;

    /**
     * Included toolbar binding from slot 10; its pass runs at the end of every executeBindings,
     * and its pending state counts in hasPendingBindings.
     */
    private final ToolbarDefaultBinding toolbar;
    private final LinearLayout rootLayout;
    /**
     * The edit texts are package-private, unlike tvDate and submitButton, so code in this package
     * can reach them.
     */
    final EditText etTeam1Name;
    final EditText etTeam2Name;
    final EditText etStatus;
    private final TextView tvDate;
    final EditText etDetails;
    final EditText etDetailsMd11;
    final EditText etDetailsGl;
    final EditText etPaidDetails;
    private final AppCompatButton submitButton;
    /**
     * These carry callback ids 2 (submit) and 1 (date), which onClick switches on.
     */
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener dateClickListener;
    static {
        // Slot 0 is the root, which includes the toolbar layout; the toolbar binding lands in slot
        // 10, after the ten tagged views in slots 0 to 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0,
                new String[] {"layout_toolbar_default"},
                new int[] {10}, new int[] {com.newstar.md11.R.layout.layout_toolbar_default});
        VIEWS_WITH_IDS = null;
    }

    public PostMatchBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated view tree into an 11-slot array and hands it to the private
        // constructor, which casts each slot to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setGame((ModelGame) variable);
        } else if (3 == variableId) {
            setActivity((PostMatchActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PostMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches registration ids 0 (game), 1 (team two) and 2 (team one)
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.toolbar = (ToolbarDefaultBinding) bindings[10];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag only served to locate its view during mapping, so it is cleared once the view
        // is held in a field.
        this.rootLayout.setTag(null);
        this.etTeam1Name = (EditText) bindings[1];
        this.etTeam1Name.setTag(null);
        this.etTeam2Name = (EditText) bindings[2];
        this.etTeam2Name.setTag(null);
        this.etStatus = (EditText) bindings[3];
        this.etStatus.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvDate.setTag(null);
        this.etDetails = (EditText) bindings[5];
        this.etDetails.setTag(null);
        this.etDetailsMd11 = (EditText) bindings[6];
        this.etDetailsMd11.setTag(null);
        this.etDetailsGl = (EditText) bindings[7];
        this.etDetailsGl.setTag(null);
        this.etPaidDetails = (EditText) bindings[8];
        this.etPaidDetails.setTag(null);
        this.submitButton = (AppCompatButton) bindings[9];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new OnClickListener(this, 2);
        this.dateClickListener = new OnClickListener(this, 1);
        // This call needs toolbar already assigned, and it leaves only bit 0x20 pending, replacing
        // the all-ones starting value of dirtyFlags.
        invalidateAll();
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
    public void setGame(ModelGame Game) {
        updateRegistration(0, Game);
        this.game = Game;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setActivity(PostMatchActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame((ModelGame) object, fieldId);
            case 1 :
                return onChangeTeam2((ModelTeam) object, fieldId);
            case 2 :
                return onChangeTeam1((ModelTeam) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole game dirty; field id 17 sets only 0x10, which only the date mask
     * 0x31 contains, so only tvDate is refreshed.
     */
    private boolean onChangeGame(ModelGame object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A team-two change with field id 0 sets 0x2, which only etTeam2Name's mask 0x23 acts on.
     */
    private boolean onChangeTeam2(ModelTeam object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A team-one change with field id 0 sets 0x4, which only etTeam1Name's mask 0x25 acts on.
     */
    private boolean onChangeTeam1(ModelTeam object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means bits set while this pass runs stay
        // pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local stays null unless its mask matches and its game or team is non-null, so a
        // matching view with a null source gets null text.
        String modelGameDetailsJavaLangStringNull = null;
        ModelTeam modelGamegetTeam2 = null;
        String modelTeam2Name = null;
        ModelTeam modelGamegetTeam1 = null;
        String modelGameStatusJavaLangStringNull = null;
        String modelGameDetailsMd11JavaLangStringNull = null;
        String modelTeam1Name = null;
        String modelGameDetailsGlJavaLangStringNull = null;
        String modelGamePaidDetailsJavaLangStringNull = null;
        String modelGameDateTextJavaLangStringNull = null;
        ModelGame game = this.game;
        PostMatchActivity activity = this.activity;

        // 0x37 is every bit except 0x8, so an activity-only change skips all model reads.
        if ((dirtyFlags & 0x37L) != 0) {

            // Date text follows game replacement, field 17 and full invalidate (0x1|0x10|0x20).
            if ((dirtyFlags & 0x31L) != 0 && game != null) {
                modelGameDateTextJavaLangStringNull = game.getDateText();
            }

            // The five detail and status texts follow only game replacement and full invalidate
            // (0x1|0x20).
            if ((dirtyFlags & 0x21L) != 0 && game != null) {
                modelGameDetailsJavaLangStringNull = game.getDetails();
                modelGameDetailsMd11JavaLangStringNull = game.getDetailsMd11();
                modelGameDetailsGlJavaLangStringNull = game.getDetailsGl();
                modelGameStatusJavaLangStringNull = game.getStatus();
                modelGamePaidDetailsJavaLangStringNull = game.getPaidDetails();
            }

            // Example: flags 0x2 match 0x23, so team two is fetched from the game again and its
            // registration is refreshed even though the game itself did not change.
            if ((dirtyFlags & 0x23L) != 0) {
                if (game != null) {
                    modelGamegetTeam2 = game.getTeam2();
                }
                // Called whether or not a team was found, so registration id 1 tracks whatever
                // team two the game now returns.
                updateRegistration(1, modelGamegetTeam2);
                if (modelGamegetTeam2 != null) {
                    modelTeam2Name = modelGamegetTeam2.getName();
                }
            }

            // Team one uses the same scheme under registration id 2 and bit 0x4.
            if ((dirtyFlags & 0x25L) != 0) {
                if (game != null) {
                    modelGamegetTeam1 = game.getTeam1();
                }
                updateRegistration(2, modelGamegetTeam1);
                if (modelGamegetTeam1 != null) {
                    modelTeam1Name = modelGamegetTeam1.getName();
                }
            }
        }
        // One-time setup on full invalidate. Passing null for the before, on and after callbacks
        // attaches only the inverse listener to each edit text.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbar.setSubtitle(getRoot().getResources().getString(com.newstar.md11.R.string.post_match));
            TextViewBindingAdapter.setTextWatcher(this.etTeam1Name, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, team1NameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etTeam2Name, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, team2NameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etStatus, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, statusWatcher);
            this.tvDate.setOnClickListener(dateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etDetails, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, detailsWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etDetailsMd11, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, detailsMd11Watcher);
            TextViewBindingAdapter.setTextWatcher(this.etDetailsGl, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, detailsGlWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPaidDetails, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, paidDetailsWatcher);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // Each write mask equals its read mask above, so a view only receives a value computed in
        // this same pass.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.etTeam1Name, modelTeam1Name);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.etTeam2Name, modelTeam2Name);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.etStatus, modelGameStatusJavaLangStringNull);
            TextViewBindingAdapter.setText(this.etDetails, modelGameDetailsJavaLangStringNull);
            TextViewBindingAdapter.setText(this.etDetailsMd11, modelGameDetailsMd11JavaLangStringNull);
            TextViewBindingAdapter.setText(this.etDetailsGl, modelGameDetailsGlJavaLangStringNull);
            TextViewBindingAdapter.setText(this.etPaidDetails, modelGamePaidDetailsJavaLangStringNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, modelGameDateTextJavaLangStringNull);
        }
        // Runs the included toolbar's own binding pass at the end of this one.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void onClick(int callbackId, View callbackArg) {
        switch(callbackId) {
            case 2: {
                PostMatchActivity activity = this.activity;
                if (activity != null) {
                    activity.savePost();
                }
                break;
            }
            case 1: {
                PostMatchActivity activity = this.activity;
                if (activity != null) {
                    activity.showDatePicker();
                }
                break;
            }
        }
    }
}
