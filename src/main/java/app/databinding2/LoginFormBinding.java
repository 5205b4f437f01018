/*
 * Holds the views shared by the login layouts as final fields, each set once by the constructor.
 * Every subclass therefore exposes the same email, password, sign-in, social, forgot-password,
 * register and skip controls. It binds no variables, and subclasses decide which mapped view fills
 * each field.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final EditText etEmail;

  public final EditText etPassword;

  public final LoginButton btnLogin;

  public final View btnFacebook;

  public final TextView tvForgotPassword;

  public final View btnGoogle;

  public final TextView tvLogin;

  public final TextView tvRegister;

  public final TextView tvSkip;

  /**
   * Subclasses pass views by position. Reordering these parameters could put the wrong view in a
   * field without a type error, for example among the four TextViews.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etPassword, LoginButton btnLogin, View btnFacebook,
      TextView tvForgotPassword, View btnGoogle, TextView tvLogin, TextView tvRegister,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
    this.btnFacebook = btnFacebook;
    this.tvForgotPassword = tvForgotPassword;
    this.btnGoogle = btnGoogle;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvSkip = tvSkip;
  }
}
