/*
 * Base for a team item binding that keeps a ModelTeam and an int position in protected fields;
 * subclasses implement the setters that store them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelTeam;

public abstract class TeamItemBinding extends ViewDataBinding {
    protected ModelTeam team;
    protected int position;

    protected TeamItemBinding(Object bindingComponent, View root, int localFieldCount
                              ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTeam(ModelTeam team);
    public abstract void setPosition(int position);

}
