/*
 * Full-screen dialog whose content is a data-bound layout chosen by the caller; after inflating
 * it, the dialog hands the layout an optional item and click listener as binding variables. All
 * setup happens in onCreate, so the layout id, item and listener must be set before the dialog is
 * first shown, and later changes to the public fields do not reach an already-created dialog. The
 * window background is then set to the transparentGray color resource.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;
import app.ui.listener.ItemClickListener;

public class BindingDialog extends Dialog {

    ViewDataBinding binding;
    public int layoutId;
    public ItemClickListener clickListener;
    Object item;
    private boolean animate;

    public BindingDialog(@NonNull Context context, int layoutId, @Nullable ItemClickListener clickListener) {
        // Passes no item, so only the listener variable can be bound.
        this(context, layoutId, null, clickListener);
    }


    public BindingDialog(@NonNull Context context, int layoutId, Object item, @Nullable ItemClickListener clickListener) {
        super(context, R.style.FullscreenTheme);
        this.clickListener = clickListener;
        this.layoutId = layoutId;
        this.item = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null && animate) {
            getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnim;
        }
        // Inflated with no parent; setContentView then places the root in the dialog window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        setContentView(binding.getRoot());
        // 19 and 12 are the layout's binding variable ids for the item and the click listener
        if (item != null) {
            binding.setVariable(19, item);
        }
        if (clickListener != null) {
            binding.setVariable(12, clickListener);
        }
        // Set after setContentView, replacing the theme's window background.
        getWindow().setBackgroundDrawableResource(R.color.transparentGray);
    }

}
