/*
 * Maps Android layout resource ids to data binding objects for 44 layouts. The static table
 * layoutIds turns each R.layout id into a local number from 1 to 44. getDataBinder switches on
 * that number, checks that the root view's tag equals the expected "layout/<name>_0" string, and
 * only then constructs the matching binding class; a wrong tag throws. getLayoutId works the other
 * way, turning such a tag back into an R.layout id through the LayoutTagHolder map, and
 * collectDependencies supplies the androidx base adapters mapper as the one further mapper. The
 * constants, both tables and the switch must be kept in step whenever a layout is added or
 * renamed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;

import app.databinding2.PostMatchBinding;
import app.databinding2.RateDialogBindingImpl;
import app.databinding2.RecyclerBindingImpl;
import app.databinding2.PostNewsBindingImpl;
import app.databinding2.ToolbarDefaultBindingImpl;
import app.databinding2.ContainerLinearBinding;
import app.databinding2.GameCardBinding;
import app.databinding2.DrawerAdBinding;
import app.databinding2.UserItemBinding;
import app.databinding2.HelpRowBinding;
import app.databinding2.PollItemBinding;
import app.databinding2.RowNavigationDrawerBinding;
import app.databinding2.RowNewsBinding;
import app.databinding2.ActivityActivatePlanBinding;
import app.databinding2.ActivityDummyBinding;
import app.databinding2.ActivityForgotPasswordBinding;
import app.databinding2.ActivityLoginBindingImpl;
import app.databinding2.LoginFormBindingImpl;
import app.databinding2.MainDrawerBindingImpl;
import app.databinding2.MatchDetailBindingImpl;
import app.databinding2.NewsDetailBindingImpl;
import app.databinding2.RegisterBinding;
import app.databinding2.LinearBinding;
import app.databinding2.HelpDetailBinding;
import app.databinding2.LoginDialogBinding;
import app.databinding2.UpdateDialogBinding;
import app.databinding2.SplashDialogBinding;
import app.databinding2.AskMeFragmentBindingImpl;
import app.databinding2.FragmentDummyBinding;
import app.databinding2.FragmentFeedbackBinding;
import app.databinding2.FragmentGeneralBinding;
import app.databinding2.FragmentHomeBinding;
import app.databinding2.FragmentHomeGameChildBinding;
import app.databinding2.FragmentHomeNewsChildBinding;
import app.databinding2.FragmentPaidBinding;
import app.databinding2.PollsFragmentBindingImpl;
import app.databinding2.PreviewFragmentBindingImpl;
import app.databinding2.PrivacyFragmentBindingImpl;
import app.databinding2.FragmentSettingBindingImpl;
import app.databinding2.FragmentTermsBindingImpl;
import app.databinding2.TeamItemBindingImpl;
import app.databinding2.HeaderNavigationBindingImpl;
import app.databinding2.EmptyStateBindingImpl;
import app.databinding2.ProgressBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts that appear in none of the tables below give null from getDataBinder and 0 from
 * getLayoutId rather than an error. This leaves them to whatever other mapper the caller consults.
 */
public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * The local numbers run densely from 1 to 44, and 0 is never used. SparseIntArray.get returns 0
   * for a missing key, so 0 must stay free to mean "layout not handled here"; giving a layout the
   * number 0 would make getDataBinder ignore it.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEPLAN = 1;

  private static final int LAYOUT_ACTIVITYDUMMY = 2;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYLOGINTWO = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 7;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 8;

  private static final int LAYOUT_ACTIVITYPOSTMATCH = 9;

  private static final int LAYOUT_ACTIVITYPOSTNEWS = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVTYFAQDETAIL = 13;

  private static final int LAYOUT_DIALOGASKLOGIN = 14;

  private static final int LAYOUT_DIALOGASKUPDATE = 15;

  private static final int LAYOUT_DIALOGSPLASH = 16;

  private static final int LAYOUT_FRAGMENTASKME = 17;

  private static final int LAYOUT_FRAGMENTDUMMY = 18;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 19;

  private static final int LAYOUT_FRAGMENTGENERAL = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTHOMEGAMECHILD = 22;

  private static final int LAYOUT_FRAGMENTHOMENEWSCHILD = 23;

  private static final int LAYOUT_FRAGMENTPAID = 24;

  private static final int LAYOUT_FRAGMENTPOLLS = 25;

  private static final int LAYOUT_FRAGMENTPREVIEW = 26;

  private static final int LAYOUT_FRAGMENTPRIVACY = 27;

  private static final int LAYOUT_FRAGMENTSETTING = 28;

  private static final int LAYOUT_FRAGMENTTERMS = 29;

  private static final int LAYOUT_LAYOUTGAMELISTICON = 30;

  private static final int LAYOUT_LAYOUTHEADERNAVIGATION = 31;

  private static final int LAYOUT_LAYOUTNOTHINGTODISPLAY = 32;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 33;

  private static final int LAYOUT_LAYOUTRATEASKHOME = 34;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWDEFAULT = 35;

  private static final int LAYOUT_LAYOUTTOOLBARDEFAULT = 36;

  private static final int LAYOUT_ROWADHOME = 37;

  private static final int LAYOUT_ROWCRICKET = 38;

  private static final int LAYOUT_ROWDRAWERAD = 39;

  private static final int LAYOUT_ROWDUMMY = 40;

  private static final int LAYOUT_ROWHELP = 41;

  private static final int LAYOUT_ROWMYPOLLS = 42;

  private static final int LAYOUT_ROWNAVIGATIONDRAWER = 43;

  private static final int LAYOUT_ROWNEWS = 44;

  /**
   * The initial capacity of 44 matches the 44 puts in the static block below. A SparseIntArray
   * grows past its capacity, so adding a layout without changing this number still works.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(44);

  static {

    // Keys are R.layout resource ids, and values are the local numbers that getDataBinder switches
    // on. A second put with the same key would overwrite the first, so each layout may appear only
    // once.
    layoutIds.put(R.layout.activity_activate_plan, LAYOUT_ACTIVITYACTIVATEPLAN);

    layoutIds.put(R.layout.activity_dummy, LAYOUT_ACTIVITYDUMMY);

    layoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);

    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);

    layoutIds.put(R.layout.activity_login_two, LAYOUT_ACTIVITYLOGINTWO);

    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);

    layoutIds.put(R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);

    layoutIds.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);

    layoutIds.put(R.layout.activity_post_match, LAYOUT_ACTIVITYPOSTMATCH);

    layoutIds.put(R.layout.activity_post_news, LAYOUT_ACTIVITYPOSTNEWS);

    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);

    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);

    // The resource name here, and in the tag literal and the tagToLayoutId key, must be spelled
    // exactly as the layout file is named; the three spellings have to agree character for
    // character.
    layoutIds.put(R.layout.activty_faq_detail, LAYOUT_ACTIVTYFAQDETAIL);

    layoutIds.put(R.layout.dialog_ask_login, LAYOUT_DIALOGASKLOGIN);

    layoutIds.put(R.layout.dialog_ask_update, LAYOUT_DIALOGASKUPDATE);

    layoutIds.put(R.layout.dialog_splash, LAYOUT_DIALOGSPLASH);

    layoutIds.put(R.layout.fragment_ask_me, LAYOUT_FRAGMENTASKME);

    layoutIds.put(R.layout.fragment_dummy, LAYOUT_FRAGMENTDUMMY);

    layoutIds.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);

    layoutIds.put(R.layout.fragment_general, LAYOUT_FRAGMENTGENERAL);

    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);

    layoutIds.put(R.layout.fragment_home_game_child, LAYOUT_FRAGMENTHOMEGAMECHILD);

    layoutIds.put(R.layout.fragment_home_news_child, LAYOUT_FRAGMENTHOMENEWSCHILD);

    layoutIds.put(R.layout.fragment_paid, LAYOUT_FRAGMENTPAID);

    layoutIds.put(R.layout.fragment_polls, LAYOUT_FRAGMENTPOLLS);

    layoutIds.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);

    layoutIds.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);

    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);

    layoutIds.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);

    layoutIds.put(R.layout.layout_game_list_icon, LAYOUT_LAYOUTGAMELISTICON);

    layoutIds.put(R.layout.layout_header_navigation, LAYOUT_LAYOUTHEADERNAVIGATION);

    layoutIds.put(R.layout.layout_nothing_to_display, LAYOUT_LAYOUTNOTHINGTODISPLAY);

    layoutIds.put(R.layout.layout_progressbar, LAYOUT_LAYOUTPROGRESSBAR);

    layoutIds.put(R.layout.layout_rate_ask_home, LAYOUT_LAYOUTRATEASKHOME);

    layoutIds.put(R.layout.layout_recycler_view_default, LAYOUT_LAYOUTRECYCLERVIEWDEFAULT);

    layoutIds.put(R.layout.layout_toolbar_default, LAYOUT_LAYOUTTOOLBARDEFAULT);

    layoutIds.put(R.layout.row_ad_home, LAYOUT_ROWADHOME);

    layoutIds.put(R.layout.row_cricket, LAYOUT_ROWCRICKET);

    layoutIds.put(R.layout.row_drawer_ad, LAYOUT_ROWDRAWERAD);

    layoutIds.put(R.layout.row_dummy, LAYOUT_ROWDUMMY);

    layoutIds.put(R.layout.row_help, LAYOUT_ROWHELP);

    layoutIds.put(R.layout.row_my_polls, LAYOUT_ROWMYPOLLS);

    layoutIds.put(R.layout.row_navigation_drawer, LAYOUT_ROWNAVIGATIONDRAWER);

    layoutIds.put(R.layout.row_news, LAYOUT_ROWNEWS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives the default 0, which sends the method straight to the
    // final return null without reading the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here. A view from some other
      // layout may therefore carry no tag without raising an error.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected string,
      // so this case fails with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with one exact string, build one binding
      // from the component and the view, or throw. None falls through, because every branch either
      // returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATEPLAN: {
          // The expected tag is "layout/" plus the layout name plus "_0". For example,
          // R.layout.activity_dummy maps to 2, the tag must be "layout/activity_dummy_0", and the
          // result is an ActivityDummyBinding. Because String.equals is used, a tag that is not a
          // String, or a different suffix such as "_1", never matches.
          if ("layout/activity_activate_plan_0".equals(tag)) {
            return new ActivityActivatePlanBinding(component, view);
          }
          // This is reached when the layout is known but the tag names something else. The message
          // includes the received tag's string form to show which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_activate_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUMMY: {
          if ("layout/activity_dummy_0".equals(tag)) {
            return new ActivityDummyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Several cases construct a binding class whose name differs from the layout name, for
        // example activity_login yielding ActivityLoginBindingImpl; the layout name, not the class
        // name, decides which case applies.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINTWO: {
          // Matching is exact, so a view tagged "layout/activity_login_0" that reaches this case
          // throws. It is not treated as the similar activity_login layout, whose case builds a
          // different binding class.
          if ("layout/activity_login_two_0".equals(tag)) {
            return new LoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHDETAIL: {
          if ("layout/activity_match_detail_0".equals(tag)) {
            return new MatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new NewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTMATCH: {
          if ("layout/activity_post_match_0".equals(tag)) {
            return new PostMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTNEWS: {
          if ("layout/activity_post_news_0".equals(tag)) {
            return new PostNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The splash activity layout is bound through LinearBinding. Changing this line
            // changes the binding type every caller receives for activity_splash, so any cast at
            // the call sites would have to change with it.
            return new LinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVTYFAQDETAIL: {
          if ("layout/activty_faq_detail_0".equals(tag)) {
            return new HelpDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activty_faq_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKLOGIN: {
          if ("layout/dialog_ask_login_0".equals(tag)) {
            return new LoginDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKUPDATE: {
          if ("layout/dialog_ask_update_0".equals(tag)) {
            return new UpdateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPLASH: {
          if ("layout/dialog_splash_0".equals(tag)) {
            return new SplashDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASKME: {
          if ("layout/fragment_ask_me_0".equals(tag)) {
            return new AskMeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUMMY: {
          if ("layout/fragment_dummy_0".equals(tag)) {
            return new FragmentDummyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERAL: {
          if ("layout/fragment_general_0".equals(tag)) {
            return new FragmentGeneralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEGAMECHILD: {
          if ("layout/fragment_home_game_child_0".equals(tag)) {
            return new FragmentHomeGameChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_game_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEWSCHILD: {
          if ("layout/fragment_home_news_child_0".equals(tag)) {
            return new FragmentHomeNewsChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_news_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAID: {
          if ("layout/fragment_paid_0".equals(tag)) {
            return new FragmentPaidBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLLS: {
          if ("layout/fragment_polls_0".equals(tag)) {
            return new PollsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_polls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new PreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new PrivacyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMELISTICON: {
          if ("layout/layout_game_list_icon_0".equals(tag)) {
            // layout_game_list_icon yields a TeamItemBindingImpl. The pairing is fixed here and is
            // not derived from either name.
            return new TeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_list_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERNAVIGATION: {
          if ("layout/layout_header_navigation_0".equals(tag)) {
            return new HeaderNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTHINGTODISPLAY: {
          if ("layout/layout_nothing_to_display_0".equals(tag)) {
            return new EmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nothing_to_display is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSBAR: {
          if ("layout/layout_progressbar_0".equals(tag)) {
            return new ProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRATEASKHOME: {
          if ("layout/layout_rate_ask_home_0".equals(tag)) {
            return new RateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rate_ask_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWDEFAULT: {
          if ("layout/layout_recycler_view_default_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_view_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARDEFAULT: {
          if ("layout/layout_toolbar_default_0".equals(tag)) {
            return new ToolbarDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADHOME: {
          if ("layout/row_ad_home_0".equals(tag)) {
            // Both row_ad_home and row_drawer_ad have their own binding classes. The first gets
            // ContainerLinearBinding and the second DrawerAdBinding, so the two rows are not
            // interchangeable.
            return new ContainerLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ad_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCRICKET: {
          if ("layout/row_cricket_0".equals(tag)) {
            return new GameCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cricket is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDRAWERAD: {
          if ("layout/row_drawer_ad_0".equals(tag)) {
            return new DrawerAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_drawer_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDUMMY: {
          if ("layout/row_dummy_0".equals(tag)) {
            // row_dummy is bound through UserItemBinding, while activity_dummy and fragment_dummy
            // each get their own class above.
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHELP: {
          if ("layout/row_help_0".equals(tag)) {
            return new HelpRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMYPOLLS: {
          if ("layout/row_my_polls_0".equals(tag)) {
            return new PollItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_my_polls is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNAVIGATIONDRAWER: {
          if ("layout/row_navigation_drawer_0".equals(tag)) {
            return new RowNavigationDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNEWS: {
          if ("layout/row_news_0".equals(tag)) {
            return new RowNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_news is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layouts absent from layoutIds. Every known layout either returns a
    // binding from its case or throws before reaching here.
    return null;
  }

  /**
   * This variant serves layouts whose binding spans several root views; only the first view in the
   * array supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view variant: 0 means the layout is not handled
    // here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As with a single view, a known layout whose first view lacks a tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout id, the reverse of the checks in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so HashMap.get is never called with null.
    if (tag == null) {
      return 0;
    }
    // The first call here loads LayoutTagHolder and runs its static block, so the tag map is built
    // only when a tag lookup is actually needed. For example, "layout/row_news_0" gives
    // R.layout.row_news, while "layout/row_news_1" is absent and gives 0.
    Integer tmpVal = LayoutTagHolder.tagToLayoutId.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException for
    // unknown tags. The 0 fallback matches the "not found" value that layoutIds uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bindings use bare variable ids (12 the handler, 19 the item, ...) with no generated BR
    // class, so there is no name to give; null leaves the lookup to the dependencies' mappers.
    return null;
  }

  /**
   * Lists the extra mappers to consult beyond this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single mapper added. A new list and a new mapper instance are
    // created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the androidx base adapters mapper is not imported
    // above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested static class delays building it until getLayoutId first reads it.
   * Class initialization guarantees the block runs once, even when several threads call at the
   * same time.
   */
  private static class LayoutTagHolder {
    /**
     * With the initial capacity 44, the table rounds up to 64 buckets with a resize threshold of
     * 48 (64 × 0.75), so the 44 entries fit without a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(44);

    static {
      // Each key must match, letter for letter, the literal that getDataBinder compares against
      // for the same layout. Otherwise a tag accepted there would give 0 here, or the reverse.
      tagToLayoutId.put("layout/activity_activate_plan_0", R.layout.activity_activate_plan);
      tagToLayoutId.put("layout/activity_dummy_0", R.layout.activity_dummy);
      tagToLayoutId.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_login_two_0", R.layout.activity_login_two);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      tagToLayoutId.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      tagToLayoutId.put("layout/activity_post_match_0", R.layout.activity_post_match);
      tagToLayoutId.put("layout/activity_post_news_0", R.layout.activity_post_news);
      tagToLayoutId.put("layout/activity_register_0", R.layout.activity_register);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activty_faq_detail_0", R.layout.activty_faq_detail);
      tagToLayoutId.put("layout/dialog_ask_login_0", R.layout.dialog_ask_login);
      tagToLayoutId.put("layout/dialog_ask_update_0", R.layout.dialog_ask_update);
      tagToLayoutId.put("layout/dialog_splash_0", R.layout.dialog_splash);
      tagToLayoutId.put("layout/fragment_ask_me_0", R.layout.fragment_ask_me);
      tagToLayoutId.put("layout/fragment_dummy_0", R.layout.fragment_dummy);
      tagToLayoutId.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      tagToLayoutId.put("layout/fragment_general_0", R.layout.fragment_general);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_home_game_child_0", R.layout.fragment_home_game_child);
      tagToLayoutId.put("layout/fragment_home_news_child_0", R.layout.fragment_home_news_child);
      tagToLayoutId.put("layout/fragment_paid_0", R.layout.fragment_paid);
      tagToLayoutId.put("layout/fragment_polls_0", R.layout.fragment_polls);
      tagToLayoutId.put("layout/fragment_preview_0", R.layout.fragment_preview);
      tagToLayoutId.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      tagToLayoutId.put("layout/fragment_terms_0", R.layout.fragment_terms);
      tagToLayoutId.put("layout/layout_game_list_icon_0", R.layout.layout_game_list_icon);
      tagToLayoutId.put("layout/layout_header_navigation_0", R.layout.layout_header_navigation);
      tagToLayoutId.put("layout/layout_nothing_to_display_0", R.layout.layout_nothing_to_display);
      tagToLayoutId.put("layout/layout_progressbar_0", R.layout.layout_progressbar);
      tagToLayoutId.put("layout/layout_rate_ask_home_0", R.layout.layout_rate_ask_home);
      tagToLayoutId.put("layout/layout_recycler_view_default_0", R.layout.layout_recycler_view_default);
      tagToLayoutId.put("layout/layout_toolbar_default_0", R.layout.layout_toolbar_default);
      tagToLayoutId.put("layout/row_ad_home_0", R.layout.row_ad_home);
      tagToLayoutId.put("layout/row_cricket_0", R.layout.row_cricket);
      tagToLayoutId.put("layout/row_drawer_ad_0", R.layout.row_drawer_ad);
      tagToLayoutId.put("layout/row_dummy_0", R.layout.row_dummy);
      tagToLayoutId.put("layout/row_help_0", R.layout.row_help);
      tagToLayoutId.put("layout/row_my_polls_0", R.layout.row_my_polls);
      tagToLayoutId.put("layout/row_navigation_drawer_0", R.layout.row_navigation_drawer);
      tagToLayoutId.put("layout/row_news_0", R.layout.row_news);
    }
  }
}
