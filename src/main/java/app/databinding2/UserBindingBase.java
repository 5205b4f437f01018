/*
 * Abstract binding base that holds a user object and a list adapter for a concrete user row
 * binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.ItemListAdapter;
import com.zentania.dt11.app.models.User;

public abstract class UserBindingBase extends ViewDataBinding {

    protected User user;
    protected ItemListAdapter presenter;

    protected UserBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
