/*
 * Declares the main screen's drawer binding. The drawer layout, navigation view, header, two
 * drawer lists, logout button, version text and image views are exposed as final fields, each set
 * once in the constructor. The header arrives as its own binding object and is registered as a
 * nested child.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {
  public final AppCompatImageView btnDrawer;

  public final DrawerLayout drawerLayout;

  public final HeaderNavigationBinding headerNavigation;

  public final AppCompatImageView ivLogo;

  public final View lineAdDrawer;

  public final NavigationView navigationView;

  public final RecyclerView rvDrawerAd;

  public final RecyclerView rvDrawerMenu;

  public final AppCompatButton btnLogout;

  public final TextView tvVersion;

  /**
   * headerNavigation must be the included binding object, not a view. Subclasses take it from the
   * mapped slots.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDrawer, DrawerLayout drawerLayout, HeaderNavigationBinding headerNavigation,
      AppCompatImageView ivLogo, View lineAdDrawer, NavigationView navigationView,
      RecyclerView rvDrawerAd, RecyclerView rvDrawerMenu, AppCompatButton btnLogout,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrawer = btnDrawer;
    this.drawerLayout = drawerLayout;
    this.headerNavigation = headerNavigation;
    // Links the header binding to this one, so it is treated as nested rather than standalone.
    setContainedBinding(this.headerNavigation);
    this.ivLogo = ivLogo;
    this.lineAdDrawer = lineAdDrawer;
    this.navigationView = navigationView;
    this.rvDrawerAd = rvDrawerAd;
    this.rvDrawerMenu = rvDrawerMenu;
    this.btnLogout = btnLogout;
    this.tvVersion = tvVersion;
  }
}
