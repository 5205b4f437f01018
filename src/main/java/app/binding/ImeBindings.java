/*
 * Makes the keyboard's Next action on an EditText perform a click on another view in place of
 * moving focus.
 */
package app.binding;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class ImeBindings {


    public static void setImeActionClick(EditText editText, View sourceView) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                sourceView.performClick();
                // True consumes Next; every other action returns false so the default editor
                // handling still runs.
                return true;
            }
            return false;
        });

    }
}
