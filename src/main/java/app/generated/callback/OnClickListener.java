package app.generated.callback;

import android.view.View;

/**
 * Click callback of the bindings: a tap is handed to the binding's listener together with the
 * source id that tells the binding which of its views was tapped.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    /**
     * Fixed at construction, so one instance always reports the same view.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // mListener must be non-null, or a tap throws NullPointerException.
        mListener.onClick(mSourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
