/*
 * Binds a second login layout, which wraps the form in a LinearLayout inside the root ScrollView,
 * to the same parent fields. Its slot table differs from the other login binding: slot 1 is the
 * inner layout and the form views take slots 2 to 10, so mapBindings needs eleven slots. No values
 * are bound, and the dirty flags only record that a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.newstar.md11.R;

public class LoginFormBindingImpl extends LoginFormBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      // Slot 0 is the root and slot 1 the inner LinearLayout. Neither is in the table, and both
      // are read by index in the private constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvBtnFacebook, 2);
      sViewsWithIds.put(R.id.tvBtnGoogle, 3);
      sViewsWithIds.put(R.id.etEmail, 4);
      sViewsWithIds.put(R.id.etPassword, 5);
      sViewsWithIds.put(R.id.tvBtnForgotPassword, 6);
      sViewsWithIds.put(R.id.tvBtnLogin, 7);
      sViewsWithIds.put(R.id.tvBtnRegister, 8);
      sViewsWithIds.put(R.id.login_button, 9);
      sViewsWithIds.put(R.id.tvBtnSkip, 10);
  }
  // views
  private final ScrollView scrollView;

  private final LinearLayout llLoginForm;

  public LoginFormBindingImpl(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
  }

  private LoginFormBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
      // Slot order differs from the parent's parameter order. The sign-in button in slot 9 is
      // passed third, while slots 2 and 3 go fourth and sixth.
      super(_bindingComponent, _root, 0
          , (android.widget.EditText) _bindings[4]
          , (android.widget.EditText) _bindings[5]
          , (com.facebook.login.widget.LoginButton) _bindings[9]
          , (android.view.View) _bindings[2]
          , (android.widget.TextView) _bindings[6]
          , (android.view.View) _bindings[3]
          , (android.widget.TextView) _bindings[7]
          , (android.widget.TextView) _bindings[8]
          , (android.widget.TextView) _bindings[10]
          );
      this.scrollView = (ScrollView) _bindings[0];
      // Clears the tags that mapBindings used to locate these two views.
      this.scrollView.setTag(null);
      this.llLoginForm = (LinearLayout) _bindings[1];
      this.llLoginForm.setTag(null);
      setRootTag(_root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x1 is the single flag and marks a full rebind.
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      // Taken and cleared under the lock, so hasPendingBindings turns false once this runs.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
