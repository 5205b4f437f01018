/*
 * Declares the binding type for the ask-me fragment layout and the inflate entry points that
 * return one. It exposes the included recycler binding as a public view reference and holds the
 * fragment object and a loading flag for its concrete subclass to read. Callers inflate the layout
 * through one of the static methods and then set the fragment and loading flag through the two
 * abstract setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.AskMeFragment;

public abstract class AskMeFragmentBinding extends ViewDataBinding {

    /**
     * Binding for the recycler layout included inside the fragment layout; the constructor stores
     * it and links it as a contained binding.
     */
    @NonNull
    public final RecyclerBaseBinding includedBinding;

    protected AskMeFragment viewModel;
    protected boolean loading;

    protected AskMeFragmentBinding(Object bindingComponent, View root,
                                   int localFieldCount,
                                   RecyclerBaseBinding includedBinding) {
        // The local field count tells the data binding runtime how many observable slots this
        // binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        // Links the included binding to this one as its container; the data binding runtime uses
        // that link when the child needs rebinding.
        setContainedBinding(this.includedBinding);
    }

    @NonNull
    public static AskMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup container, boolean attachRoot) {
        // Uses the app-wide default binding component from DataBindingUtil and delegates to the
        // four-argument form.
        return inflate(inflater, container, attachRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AskMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup container, boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_ask_me and returns the binding object mapped
        // to that layout; the cast assumes that layout maps to this binding type.
        return (AskMeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ask_me,
                container, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable AskMeFragment viewModel);

    public abstract void setLoading(boolean loading);
}
