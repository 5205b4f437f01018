/*
 * Binds the match detail screen: an included toolbar, report and invite buttons, four share
 * buttons and a clap counter card. State comes from four variables (game, activity, title and
 * position). The setters and the observed game record changes as bits in mDirtyFlags, and
 * executeBindings recomputes only the values whose mask hits a set bit. The game is observed
 * through local field slot 0 and the toolbar binding through slot 1. The toolbar is invalidated,
 * polled and executed together with this binding, and button clicks return through onClick with an
 * id that selects an activity method.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;
import com.varunest.sparkbutton.SparkButton;

import app.generated.callback.OnClickListener;
import app.ui.SupportActivity;
import app.binding.AppUtils;
import app.binding.ViewBindings;

import java.text.NumberFormat;
import java.util.Locale;

public class MatchDetailBindingImpl extends MatchDetailBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final AppCompatButton reportButton;
    private final AppCompatButton inviteButton;
    private final FloatingActionButton facebookFab;
    private final FloatingActionButton facebookLiteFab;
    private final FloatingActionButton whatsAppFab;
    private final FloatingActionButton moreFab;
    private final CardView clapCard;
    private final TextView clapCountText;
    private final View.OnClickListener whatsAppClickListener;
    private final View.OnClickListener facebookClickListener;
    private final View.OnClickListener reportClickListener;
    private final View.OnClickListener inviteClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener facebookLiteClickListener;
    /**
     * Bits: 0x01 means the game was replaced or changed as a whole, 0x02 the toolbar changed, 0x08
     * the activity, 0x10 the title, 0x20 and 0x40 single game fields, and 0x80 a full rebind.
     */
    private long mDirtyFlags;

    static {
        // Places the toolbar include from the root view (index 0) at slot 9, and four views found
        // by id at slots 10 to 13, filling the fourteen-slot array the constructor reads.
        includes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{9}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.llContainer, 12);
        sViewsWithIds.put(R.id.clapBtn, 13);
    }

    public MatchDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    private MatchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the game slot 0 and the toolbar slot 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2, (SparkButton) bindings[13], (ToolbarDefaultBinding) bindings[9], (LinearLayout) bindings[12], (TabLayout) bindings[10], (CustomViewPager) bindings[11]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reportButton = (AppCompatButton) bindings[1];
        this.reportButton.setTag(null);
        this.inviteButton = (AppCompatButton) bindings[2];
        this.inviteButton.setTag(null);
        this.facebookFab = (FloatingActionButton) bindings[3];
        this.facebookFab.setTag(null);
        this.facebookLiteFab = (FloatingActionButton) bindings[4];
        this.facebookLiteFab.setTag(null);
        this.whatsAppFab = (FloatingActionButton) bindings[5];
        this.whatsAppFab.setTag(null);
        this.moreFab = (FloatingActionButton) bindings[6];
        this.moreFab.setTag(null);
        this.clapCard = (CardView) bindings[7];
        this.clapCard.setTag(null);
        this.clapCountText = (TextView) bindings[8];
        this.clapCountText.setTag(null);
        setRootTag(root);
        this.whatsAppClickListener = new OnClickListener(this, 5);
        this.facebookClickListener = new OnClickListener(this, 3);
        this.reportClickListener = new OnClickListener(this, 1);
        this.inviteClickListener = new OnClickListener(this, 2);
        this.moreClickListener = new OnClickListener(this, 6);
        this.facebookLiteClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, yet every mask in executeBindings includes 0x80, so the next pass
            // recomputes everything.
            this.mDirtyFlags = 128;
        }
        // The included toolbar keeps its own flags, so it must be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding has no dirty bits.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (13 == variableId) {
            setGame((ModelGame) value);
        } else if (25 == variableId) {
            // The value must be a non-null Integer, because unboxing null throws.
            setPosition(((Integer) value).intValue());
        } else if (3 == variableId) {
            setActivity((MatchDetailActivity) value);
        } else if (24 != variableId) {
            return false;
        } else {
            setTitle((String) value);
        }
        return true;
    }

    @Override
    public void setPosition(int position) {
        // Only stores the value: no dirty bit is set, and executeBindings never reads it.
        this.mPosition = position;
    }

    @Override
    public void setGame(ModelGame Game) {
        // Moves the observer in slot 0 to the new game, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setActivity(MatchDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGame((ModelGame) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGame(ModelGame Game, int fieldId) {
        // Field id 0 means the whole object changed and sets bit 0x01; ids 17 and 29 set the
        // narrower bits 0x20 and 0x40, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 29) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * Only a whole-object change on the toolbar marks bit 0x02; executeBindingsOn at the end of
     * each pass brings the toolbar up to date.
     */
    private boolean onChangeToolbar(ToolbarDefaultBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModelGame game = this.mGame;
        SupportActivity activity = this.mActivity;
        String title = this.mTitle;
        String dateText;
        boolean hasClaps;
        String clapCount;
        // 0xe1 is the union of the date mask 0xa1 and the clap mask 0xc1, so the game-derived
        // values are skipped when neither changed. For example, a change to field 17 sets 0x20:
        // 0xa1 & 0x20 is nonzero, so the date text is rebuilt, while 0xc1 & 0x20 is 0, so the clap
        // views keep their values.
        if ((0xe1L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa1L) != 0L) {
                String gameDate = game != null ? game.getDateText() : null;
                // With no game, the value concatenates as the literal text null after the label.
                dateText = getRoot().getResources().getString(R.string.match_date) + " : " + gameDate;
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                int claps;
                if (game != null) {
                    claps = game.getClaps();
                } else {
                    claps = 0;
                }
                // A null game counts as zero claps, which hides the clap card below.
                hasClaps = claps != 0;
                // Uses US grouping whatever the device locale, so 12345 claps shows as 12,345.
                clapCount = NumberFormat.getNumberInstance(Locale.US).format(claps);
            } else {
                clapCount = null;
                hasClaps = false;
            }
        } else {
            clapCount = null;
            hasClaps = false;
            dateText = null;
        }
        // 0x88 is bit 0x08 from setActivity plus the full-rebind bit; the three package checks
        // rerun only then.
        long activityChanged = 0x88L & dirtyFlags;
        boolean facebookLiteInstalled;
        boolean whatsAppInstalled;
        boolean facebookInstalled;
        boolean isAdmin;
        if (activityChanged != 0L) {
            facebookLiteInstalled = AppUtils.isPackageInstalled(activity, "com.facebook.lite");
            whatsAppInstalled = AppUtils.isPackageInstalled(activity, "com.whatsapp");
            facebookInstalled = AppUtils.isPackageInstalled(activity, "com.facebook.katana");
            // A null activity means no admin, so share and search stay hidden in the toolbar.
            if (activity != null) {
                isAdmin = activity.isAdmin();
            } else {
                isAdmin = false;
            }
        } else {
            isAdmin = false;
            facebookLiteInstalled = false;
            whatsAppInstalled = false;
            facebookInstalled = false;
        }
        long titleChanged = dirtyFlags & 0x90L;
        if (activityChanged != 0L) {
            // Applied only when the activity changed; otherwise the values above are false
            // placeholders that must not reach the views.
            this.toolbar.setShowShare(isAdmin);
            this.toolbar.setShowSearch(isAdmin);
            ViewBindings.setVisible(this.facebookFab, facebookInstalled);
            ViewBindings.setVisible(this.facebookLiteFab, facebookLiteInstalled);
            ViewBindings.setVisible(this.whatsAppFab, whatsAppInstalled);
        }
        // 0x80 is only set by invalidateAll: bind the static parts once
        if ((0x80L & dirtyFlags) != 0L) {
            this.toolbar.setShowBack(true);
            this.reportButton.setOnClickListener(this.reportClickListener);
            this.inviteButton.setOnClickListener(this.inviteClickListener);
            this.facebookFab.setOnClickListener(this.facebookClickListener);
            this.facebookLiteFab.setOnClickListener(this.facebookLiteClickListener);
            this.whatsAppFab.setOnClickListener(this.whatsAppClickListener);
            this.moreFab.setOnClickListener(this.moreClickListener);
        }
        if ((0xa1L & dirtyFlags) != 0L) {
            // The toolbar's title slot shows the date text; the title variable goes to the
            // subtitle instead.
            this.toolbar.setTitle(dateText);
        }
        if (titleChanged != 0L) {
            this.toolbar.setSubtitle(title);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindings.setVisible(this.clapCard, hasClaps);
            TextViewBindingAdapter.setText(this.clapCountText, clapCount);
        }
        // Runs the toolbar's own pending bindings now, so values pushed into it above appear in
        // this same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void onClick(int i, View view) {
        // Ids match the wrappers created in the constructor: 1 is report, 2 invite, and 3 to 6 the
        // four share buttons. A null activity makes any click a no-op.
        switch (i) {
            case 1: {
                MatchDetailActivity matchDetailActivity = this.mActivity;
                if (matchDetailActivity != null) {
                    matchDetailActivity.onReportClick();
                }
                break;
            }
            case 2: {
                MatchDetailActivity matchDetailActivity = this.mActivity;
                if (matchDetailActivity != null) {
                    matchDetailActivity.onInviteClick();
                }
                break;
            }
            case 3: {
                MatchDetailActivity matchDetailActivity = this.mActivity;
                if (matchDetailActivity != null) {
                    matchDetailActivity.shareToFacebook();
                }
                break;
            }
            case 4: {
                MatchDetailActivity matchDetailActivity = this.mActivity;
                if (matchDetailActivity != null) {
                    matchDetailActivity.shareToFacebookLite();
                }
                break;
            }
            case 5: {
                MatchDetailActivity matchDetailActivity = this.mActivity;
                if (matchDetailActivity != null) {
                    matchDetailActivity.shareToWhatsApp();
                }
                break;
            }
            case 6: {
                MatchDetailActivity matchDetailActivity = this.mActivity;
                if (matchDetailActivity != null) {
                    matchDetailActivity.shareToOther();
                }
                break;
            }
            default:
                break;
        }
    }
}
