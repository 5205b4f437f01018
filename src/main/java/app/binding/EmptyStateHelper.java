/*
 * Drives a shared loading and empty-state block that a screen's layout must contain, found by
 * fixed view ids under a root view. Callers pass a View, an Activity or either kind of Fragment;
 * findRootView resolves it to a root, and each call builds a fresh StateViews holder by looking
 * the ids up again. showLoading shows the spinner and hides the empty panel, hideLoading hides the
 * block, and showEmptyStateAction shows the block with the empty panel filled from its arguments,
 * with showEmpty and showEmptyState passing defaults down to it.
 */
package app.binding;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.newstar.md11.R;

public class EmptyStateHelper {

    /**
     * Both the AndroidX and the framework Fragment are handled; a fragment's view is null before
     * its view is created or after it is destroyed. Any unrecognised object also gives null, which
     * hideLoading and showLoading treat as nothing to do.
     */
    public static View findRootView(Object obj) {
        if (obj instanceof View)
            return ((View) obj);
        if (obj instanceof Activity)
            return ((Activity) obj).findViewById(android.R.id.content);
        if (obj instanceof Fragment)
            return ((Fragment) obj).getView();


        if (obj instanceof android.app.Fragment)
            return ((android.app.Fragment) obj).getView();

        return null;
    }

    public static void hideLoading(Object obj) {
        View rootView = findRootView(obj);
        if (rootView == null) return;
        StateViews stateViews = new StateViews(rootView);
        stateViews.loadingContainer.setVisibility(View.GONE);
        stateViews.progress.setVisibility(View.GONE);
    }


    public static void showEmpty(Object obj) {
        // All defaults: the title is left as it is, and there is no message, no new icon and no
        // button.
        showEmptyState(obj, null, null, 0);
    }


    public static void showLoading(Object obj) {
        View rootView = findRootView(obj);
        if (rootView == null) return;
        EmptyStateHelper.StateViews stateViews = new EmptyStateHelper.StateViews(rootView);
        stateViews.loadingContainer.setVisibility(View.VISIBLE);
        stateViews.progress.setVisibility(View.VISIBLE);
        // The empty panel is hidden so the spinner does not appear alongside an earlier empty
        // message.
        stateViews.emptyContainer.setVisibility(View.GONE);
    }


    public static void showEmptyStateAction(Object obj, String title, String msg,
                                            @DrawableRes int icon, String btnText,
                                            View.OnClickListener listener) {
        EmptyStateHelper.StateViews stateViews = new EmptyStateHelper.StateViews(findRootView(obj));
        // The outer container stays visible with the spinner hidden, so the block shows the empty
        // content in place of loading.
        stateViews.loadingContainer.setVisibility(View.VISIBLE);
        stateViews.emptyContainer.setVisibility(View.VISIBLE);
        stateViews.progress.setVisibility(View.GONE);
        // An empty title keeps the text the view already has, from the layout or an earlier call,
        // while an empty message hides its view.
        if (!TextUtils.isEmpty(title)) {
            stateViews.title.setText(title);
        }
        if (TextUtils.isEmpty(msg)) {
            stateViews.message.setVisibility(View.GONE);
        } else {
            stateViews.message.setVisibility(View.VISIBLE);
            stateViews.message.setText(msg);
        }
        // 0 means no icon, so the image keeps its current drawable.
        if (icon != 0) {
            stateViews.image.setImageResource(icon);
        }
        if (!TextUtils.isEmpty(btnText)) {
            stateViews.button.setVisibility(View.VISIBLE);
            stateViews.button.setText(btnText);
            // A null listener leaves any earlier click listener on the button in place.
            if (listener != null)
                stateViews.button.setOnClickListener(listener);
        } else {
            stateViews.button.setVisibility(View.GONE);
        }
    }


    public static void showEmptyState(Object obj, String title, String msg,
                                      @DrawableRes int icon) {

        // No button text is passed, so the action button is hidden.
        showEmptyStateAction(obj, title, msg, icon, null, null);
    }

    /**
     * Holds the state block's views looked up from one root; an id missing from the layout leaves
     * its field null.
     */
    public static class StateViews {
        ProgressBar progress;
        Button button;
        TextView message;
        TextView title;
        ImageView image;
        View loadingContainer;
        View emptyContainer;

        public StateViews(View rootView) {
            progress = rootView.findViewById(R.id.pbNothing);
            button = rootView.findViewById(R.id.btnNothing);
            message = rootView.findViewById(R.id.tvMsgNothing);
            title = rootView.findViewById(R.id.tvTitleNothing);
            image = rootView.findViewById(R.id.ivNothing);
            emptyContainer = rootView.findViewById(R.id.flParentNothing);
            loadingContainer = rootView.findViewById(R.id.llParentNothing);
        }
    }
}
