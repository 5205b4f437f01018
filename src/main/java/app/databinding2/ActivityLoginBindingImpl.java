/*
 * Binds the login screen's layout to the login form fields of its parent binding. The static table
 * maps each view id to a slot, the public constructor has mapBindings fill a ten-slot array from
 * the root view, and the private constructor passes those slots to the parent and keeps slot 0 as
 * the root ScrollView. No values are bound. The dirty flags only track whether a rebind is
 * pending, and executeBindings clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.newstar.md11.R;

public class ActivityLoginBindingImpl extends LoginFormBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      // Slot numbers here must match the indexes read in the private constructor. Slot 0 is not
      // listed and holds the root.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.etEmail, 1);
      sViewsWithIds.put(R.id.etPassword, 2);
      sViewsWithIds.put(R.id.tvBtnForgotPassword, 3);
      sViewsWithIds.put(R.id.tvBtnLogin, 4);
      sViewsWithIds.put(R.id.tvBtnRegister, 5);
      sViewsWithIds.put(R.id.login_button, 6);
      sViewsWithIds.put(R.id.tvBtnFacebook, 7);
      sViewsWithIds.put(R.id.tvBtnGoogle, 8);
      sViewsWithIds.put(R.id.tvBtnSkip, 9);
  }
  // views
  private final ScrollView scrollView;

  public ActivityLoginBindingImpl(DataBindingComponent _bindingComponent, View _root) {
      // 10 is one more than the highest slot, 9.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
      // The order follows the LoginFormBinding constructor. For example login_button is slot 6,
      // and it is passed third.
      super(_bindingComponent, _root, 0
          , (android.widget.EditText) _bindings[1]
          , (android.widget.EditText) _bindings[2]
          , (com.facebook.login.widget.LoginButton) _bindings[6]
          , (androidx.appcompat.widget.AppCompatImageView) _bindings[7]
          , (android.widget.TextView) _bindings[3]
          , (androidx.appcompat.widget.AppCompatImageView) _bindings[8]
          , (android.widget.TextView) _bindings[4]
          , (android.widget.TextView) _bindings[5]
          , (android.widget.TextView) _bindings[9]
          );
      this.scrollView = (ScrollView) _bindings[0];
      // Clears the tag that mapBindings used to locate the root view.
      this.scrollView.setTag(null);
      // Stores this binding on the root so it can later be looked up from the view.
      setRootTag(_root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Bit 0x1 is the only flag, and it means a full rebind.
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
      // Reading and clearing happen together under the lock, so a flag set by another thread
      // during this call is not lost. Afterwards hasPendingBindings reports false.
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
