/*
 * Abstract binding for a list screen that holds a recycler view and an included empty-state
 * binding. The constructor makes this binding the container of the empty-state binding as soon as
 * it is built.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final EmptyStateBinding nothingToDisplay;
    public final RecyclerView recyclerView;


    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyStateBinding nothingToDisplay, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nothingToDisplay = nothingToDisplay;
        setContainedBinding(this.nothingToDisplay);
        this.recyclerView = recyclerView;
    }

}
