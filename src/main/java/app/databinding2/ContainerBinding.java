/*
 * Abstract binding base that keeps one LinearLayout view, given in the constructor and held final,
 * for subclasses to fill from their mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {


    // views
    public final LinearLayout container;

    protected ContainerBinding(Object bindingComponent, View root,int localFieldCount
            , LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
