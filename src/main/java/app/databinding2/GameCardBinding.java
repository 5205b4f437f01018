/*
 * Binds a game card to a ModelGame and an ItemClickListener, filling the name, status and date
 * texts, the card's visibility, and two included team icon bindings. The game is observed as local
 * field 0 and its two teams as fields 1 and 2; each time the game is rebound the team observers
 * are moved onto its current teams. Dirty bits are 0x1 game, 0x2 team two, 0x4 team one, 0x8 click
 * handler, 0x10 game property 17 and 0x20 full rebind. executeBindings clears them, updates only
 * the views those bits reach, then runs both child bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.ui.listener.ItemClickListener;
import app.generated.callback.OnClickListener;

import com.newstar.md11.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.models.ModelTeam;

public class GameCardBinding extends GameItemBinding implements OnClickListener.Listener {

    /**
     * Seven view slots; the include entry places the two icon layouts inside view 1 and stores
     * their bindings in slots 5 and 6.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_game_list_icon", "layout_game_list_icon"}, new int[]{5, 6}, new int[]{R.layout.layout_game_list_icon, R.layout.layout_game_list_icon});
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    private final CardView cardView;
    private final LinearLayout container;
    private final TeamItemBinding teamOneIcon;
    private final TeamItemBinding teamTwoIcon;
    private final TextView gameNameView;
    private final TextView dateView;
    private final TextView statusView;

    private final View.OnClickListener clickListener;

    public GameCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    /**
     * Any property id other than 0 from team two returns false, so it triggers no rebind.
     */
    private boolean onTeam2Changed(ModelTeam team, int fieldId) {
        // field id 0 means that every property changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        if (12 == variableId) {
            setClickHandler((ItemClickListener) variable);
        } else if (19 == variableId) {
            setGame((ModelGame) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener clickHandler = this.clickHandler;
        ModelGame game = this.game;

        String gameGameName = null;
        String dateText = null;
        boolean adView = false;
        String gameStatus = null;
        ModelTeam team2 = null;
        ModelTeam team1 = null;
        boolean notAdView = false;
        int gamePlaceholderImage = 0;
        // Mask 0x37 joins every bit that needs a value read from game: game, both teams, property
        // 17 and full rebind, so a click handler change alone (0x8) skips this block.
        if ((dirtyFlags & 0x37) != 0) {
            if ((dirtyFlags & 0x21) != 0) {
                // With a null game, adView stays false, so notAdView becomes true while the texts
                // stay null and the placeholder stays 0.
                if (game != null) {
                    adView = game.isAdView();
                    gameGameName = game.getGameName();
                    gameStatus = game.getStatus();
                    gamePlaceholderImage = game.getPlaceholderImage();
                }
                notAdView = !adView;
            }
            // Example: after onTeam2Changed the flags are 0x2, so only this block and the setTeam
            // call for team two run; the team is re-read from game and its registration kept
            // current.
            if ((dirtyFlags & 0x23) != 0) {
                team2 = game != null ? game.getTeam2() : null;
                updateRegistration(1, team2);
            }
            if ((dirtyFlags & 0x25) != 0) {
                team1 = game != null ? game.getTeam1() : null;
                updateRegistration(2, team1);
            }
            // Game property 17 (bit 0x10) refreshes only the date text and leaves the other game
            // fields alone.
            if ((dirtyFlags & 0x31) != 0) {
                dateText = game != null ? game.getDateText() : null;
            }
        }
        // The listener is attached only on a full rebind; onClick reads the handler and game when
        // the card is clicked.
        if ((dirtyFlags & 0x20) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21) != 0) {
            // notAdView goes to ViewBindings.setVisible, and both icons get the same placeholder
            // image value.
            ViewBindings.setVisible(this.cardView, notAdView);
            this.teamOneIcon.setPosition(gamePlaceholderImage);
            this.teamTwoIcon.setPosition(gamePlaceholderImage);
            TextViewBindingAdapter.setText(this.gameNameView, gameGameName);
            TextViewBindingAdapter.setText(this.statusView, gameStatus);
        }
        if ((dirtyFlags & 0x25) != 0) {
            this.teamOneIcon.setTeam(team1);
        }
        if ((dirtyFlags & 0x23) != 0) {
            this.teamTwoIcon.setTeam(team2);
        }
        if ((dirtyFlags & 0x31) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateText);
        }
        // Child bindings run on every pass, whatever the flags, so their own pending changes are
        // flushed with the parent.
        ViewDataBinding.executeBindingsOn(this.teamOneIcon);
        ViewDataBinding.executeBindingsOn(this.teamTwoIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in either included icon count as pending for the card.
        if (teamOneIcon.hasPendingBindings()) {
            return true;
        }
        if (teamTwoIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20;
        }
        // The children are invalidated too, so a full rebind also refreshes both icons.
        teamOneIcon.invalidateAll();
        teamTwoIcon.invalidateAll();
        requestRebind();
    }

    private GameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.teamOneIcon = (TeamItemBinding) bindings[5];
        // setContainedBinding links the included binding to this one as its containing binding.
        setContainedBinding(teamOneIcon);
        this.teamTwoIcon = (TeamItemBinding) bindings[6];
        setContainedBinding(teamTwoIcon);
        this.gameNameView = (TextView) bindings[2];
        this.gameNameView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void setClickHandler(ItemClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setGame(ModelGame Game) {
        // Moves the observer for local field 0 onto the new game before it is stored; the team
        // observers follow on the next executeBindings.
        updateRegistration(0, Game);
        this.game = Game;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGameChanged((ModelGame) object, fieldId);
            case 1 :
                return onTeam2Changed((ModelTeam) object, fieldId);
            case 2 :
                return onTeam1Changed((ModelTeam) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (id 0) rereads every game field; property id 17 sets only bit 0x10,
     * which rereads the date text; other ids return false.
     */
    private boolean onGameChanged(ModelGame game, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onTeam1Changed(ModelTeam team, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the fields at click time; with no handler set, the click does nothing.
     */
    @Override
    public final void onClick(int sourceId,View callbackArg_0) {
        ItemClickListener clickHandler = this.clickHandler;
        ModelGame game = this.game;
        if (clickHandler != null) {
            clickHandler.onItemClick(callbackArg_0, game);
        }
    }

}
