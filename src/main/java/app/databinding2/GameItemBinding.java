/*
 * Abstract base for game item bindings that only holds the game and click handler variables, which
 * subclasses set, observe and bind to their own views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;

import com.zentania.dt11.app.models.ModelGame;

public abstract class GameItemBinding extends ViewDataBinding {

    // variables
    protected ModelGame game;
    protected ItemClickListener clickHandler;

    protected GameItemBinding(Object bindingComponent, View root,int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
