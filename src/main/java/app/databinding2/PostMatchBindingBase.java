/*
 * Keeps the game model and activity for a post-match screen binding in protected fields;
 * subclasses supply the setters that store them, and getGame returns the game field, null until
 * one is set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;

public abstract class PostMatchBindingBase extends ViewDataBinding {

    protected ModelGame game;

    protected PostMatchActivity activity;

    protected PostMatchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setGame(ModelGame game);

    public abstract void setActivity(PostMatchActivity activity);

    public ModelGame getGame() {
        return game;
    }

}
