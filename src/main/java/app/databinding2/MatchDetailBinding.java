/*
 * Declares the match detail screen's binding. It holds a clap button, an included toolbar binding,
 * a tab container, a tab layout and a custom pager, plus four bound variables: activity, game,
 * position and title. Only game and position have getters here, while activity and title are kept
 * in protected fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;
import com.varunest.sparkbutton.SparkButton;

public abstract class MatchDetailBinding extends ViewDataBinding {
  public final SparkButton clapBtn;

  public final ToolbarDefaultBinding toolbar;

  public final LinearLayout tabContainer;

  public final TabLayout tabLayout;

  public final CustomViewPager viewPager;

  protected MatchDetailActivity mActivity;

  protected ModelGame mGame;

  /**
   * Because position is a primitive, getPosition returns 0 until a value is set.
   */
  protected int mPosition;

  protected String mTitle;

  protected MatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SparkButton clapBtn, ToolbarDefaultBinding toolbar, LinearLayout tabContainer,
      TabLayout tabLayout, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clapBtn = clapBtn;
    this.toolbar = toolbar;
    // Marks the toolbar binding as nested inside this one.
    setContainedBinding(this.toolbar);
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(MatchDetailActivity activity);

  public abstract void setGame(ModelGame game);

  public ModelGame getGame() {
    return mGame;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setTitle(String title);
}
