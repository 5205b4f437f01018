/*
 * Binds the news detail screen: title, posting time and image from the news item, share icons
 * shown only when their packages are installed, admin edit and delete buttons, and an included
 * toolbar. setNews and setActivity each set one bit in mDirtyFlags and request a rebind, and the
 * observed news item sets the same bit when it changes as a whole. executeBindings takes the bits,
 * refreshes only the view groups whose mask matches, and then runs the toolbar's own bindings.
 * Clicks return through onClick with an id that picks an activity method.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.newstar.md11.R;
import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.models.ModelNews;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

import app.generated.callback.OnClickListener;
import app.ui.SupportActivity;
import app.binding.AppUtils;
import app.binding.ViewBindings;

public class NewsDetailBindingImpl extends NewsDetailBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final LinearLayout footerLayout;
    private final Button editButton;
    private final ToolbarDefaultBinding toolbar;
    private final TextView titleText;
    private final AppCompatImageView whatsAppIcon;
    private final AppCompatImageView facebookIcon;
    private final AppCompatImageView shareIcon;
    private final TextView timePostedText;
    private final ImageView newsImage;
    private final LinearLayout adminContainer;
    private final Button deleteButton;
    private final View.OnClickListener whatsAppClickListener;
    private final View.OnClickListener facebookClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener editClickListener;
    /**
     * Bit 1 is the news item, bit 2 the activity and bit 4 a full rebind; it is read and written
     * under this object's monitor.
     */
    private long mDirtyFlags;

    static {
        // The toolbar layout is included inside the view at index 1 and lands at slot 11, while
        // the web view and container are found by id at slots 12 and 13.
        includes.setIncludes(1, new String[]{"layout_toolbar_default"}, new int[]{11}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 12);
        sViewsWithIds.put(R.id.llContainer, 13);
    }

    public NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    private NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the news item, observed in slot 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[13], (LollipopFixedWebView) bindings[12]);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.editButton = (Button) bindings[10];
        this.editButton.setTag(null);
        this.toolbar = (ToolbarDefaultBinding) bindings[11];
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.whatsAppIcon = (AppCompatImageView) bindings[3];
        this.whatsAppIcon.setTag(null);
        this.facebookIcon = (AppCompatImageView) bindings[4];
        this.facebookIcon.setTag(null);
        this.shareIcon = (AppCompatImageView) bindings[5];
        this.shareIcon.setTag(null);
        this.timePostedText = (TextView) bindings[6];
        this.timePostedText.setTag(null);
        this.newsImage = (ImageView) bindings[7];
        this.newsImage.setTag(null);
        this.adminContainer = (LinearLayout) bindings[8];
        this.adminContainer.setTag(null);
        this.deleteButton = (Button) bindings[9];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // Wrapper ids match onClick: 1 and 2 are the two package-specific share icons, 3 the
        // generic share, 4 delete and 5 edit.
        this.whatsAppClickListener = new OnClickListener(this, 1);
        this.facebookClickListener = new OnClickListener(this, 2);
        this.shareClickListener = new OnClickListener(this, 3);
        this.deleteClickListener = new OnClickListener(this, 4);
        this.editClickListener = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (5, 6 and the static block's 4) includes bit 4, so
            // this forces a full pass.
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, even when this binding is clean.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (13 == variableId) {
            setNews((ModelNews) value);
        } else if (3 != variableId) {
            return false;
        } else {
            setActivity((NewsDetailActivity) value);
        }
        return true;
    }

    @Override
    public void setNews(ModelNews News) {
        // Moves the observer in slot 0 to the new item, so its whole-object changes come back
        // through onFieldChange.
        updateRegistration(0, News);
        this.mNews = News;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setActivity(NewsDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeNews((ModelNews) object, fieldId);
    }

    private boolean onChangeNews(ModelNews News, int fieldId) {
        // Only field id 0, a whole-object change, triggers a rebind; a change to a single property
        // on the item is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets new bits
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModelNews news = this.mNews;
        SupportActivity activity = this.mActivity;
        // Mask 5 covers bits 1 and 4. After setNews the flags are 1, so 5 & 1 = 1 refreshes the
        // text and image, while 6 & 1 = 0 leaves the share icons alone.
        long newsChanged = 5L & dirtyFlags;
        String image;
        String title;
        String timePosted;
        boolean hasImage;
        if (newsChanged != 0L) {
            if (news != null) {
                image = news.getImage();
                title = news.getTitle();
                timePosted = news.getTimePosted();
            } else {
                timePosted = null;
                image = null;
                title = null;
            }
            // Any non-null image value makes the image view visible; a null one hides it.
            if (image != null) {
                hasImage = true;
            } else {
                hasImage = false;
            }
        } else {
            timePosted = null;
            image = null;
            title = null;
            hasImage = false;
        }
        // Mask 6 covers bits 2 and 4, so the package checks and the admin flag are recomputed only
        // when the activity changes or on a full pass.
        long activityChanged = 6L & dirtyFlags;
        boolean whatsAppInstalled;
        boolean facebookInstalled;
        boolean isAdmin;
        if (activityChanged != 0L) {
            whatsAppInstalled = AppUtils.isPackageInstalled(activity, "com.whatsapp");
            facebookInstalled = AppUtils.isPackageInstalled(activity, "com.facebook.katana");
            // A null activity means no admin, which hides the admin container.
            isAdmin = activity != null ? activity.isAdmin() : false;
        } else {
            isAdmin = false;
            facebookInstalled = false;
            whatsAppInstalled = false;
        }
        // 4 is only set by invalidateAll: bind the static parts once
        if ((dirtyFlags & 4L) != 0L) {
            this.editButton.setOnClickListener(this.editClickListener);
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.updates));
            this.whatsAppIcon.setOnClickListener(this.whatsAppClickListener);
            this.facebookIcon.setOnClickListener(this.facebookClickListener);
            this.shareIcon.setOnClickListener(this.shareClickListener);
            this.deleteButton.setOnClickListener(this.deleteClickListener);
        }
        if (newsChanged != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.timePostedText, timePosted);
            // Visibility is set first, and loadImage still receives the value even when it is
            // null.
            ViewBindings.setVisible(this.newsImage, hasImage);
            ViewBindings.loadImage(this.newsImage, image, null, null);
        }
        // Guarded by the same mask as the computation, so the false defaults from the else branch
        // never reach the views.
        if (activityChanged != 0L) {
            ViewBindings.setVisible(this.whatsAppIcon, whatsAppInstalled);
            ViewBindings.setVisible(this.facebookIcon, facebookInstalled);
            ViewBindings.setVisible(this.adminContainer, isAdmin);
        }
        // Brings the included toolbar up to date in this same pass, including the subtitle set
        // above.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void onClick(int i, View view) {
        // A null activity makes any click a no-op, and unknown ids do nothing.
        switch (i) {
            case 1: {
                NewsDetailActivity newsDetailActivity = this.mActivity;
                if (newsDetailActivity != null) {
                    newsDetailActivity.shareToWhatsApp();
                }
                break;
            }
            case 2: {
                NewsDetailActivity newsDetailActivity = this.mActivity;
                if (newsDetailActivity != null) {
                    newsDetailActivity.shareToFacebook();
                }
                break;
            }
            case 3: {
                NewsDetailActivity newsDetailActivity = this.mActivity;
                if (newsDetailActivity != null) {
                    newsDetailActivity.shareToOther();
                }
                break;
            }
            case 4: {
                NewsDetailActivity newsDetailActivity = this.mActivity;
                if (newsDetailActivity != null) {
                    newsDetailActivity.deleteNews();
                }
                break;
            }
            case 5: {
                NewsDetailActivity newsDetailActivity = this.mActivity;
                if (newsDetailActivity != null) {
                    newsDetailActivity.editNews();
                }
                break;
            }
            default:
                break;
        }
    }
}
