/*
 * Callback that receives the clicked view and the item of type T bound to it.
 */
package app.ui.listener;

import android.view.View;

public interface ItemClickListener<T> {
    public void onItemClick(View clickedView, T item);
}
