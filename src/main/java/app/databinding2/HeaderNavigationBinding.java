/*
 * Keeps the views of a navigation header layout in public final fields: a login button, a profile
 * image, the root RelativeLayout and text views for email, location and username, which a subclass
 * passes to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderNavigationBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnLogin;
    public final android.widget.ImageView civProfileImage;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvEmail;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvUsername;

    /**
     * Three TextView parameters sit side by side, so callers must keep this order or the text
     * views get swapped silently.
     */
    protected HeaderNavigationBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnLogin
            , android.widget.ImageView civProfileImage
            , android.widget.RelativeLayout rootLayout
            , android.widget.TextView tvEmail
            , android.widget.TextView tvLocation
            , android.widget.TextView tvUsername
    ) {
        super(bindingComponent, root, localFieldCount);

        this.btnLogin = btnLogin;
        this.civProfileImage = civProfileImage;
        this.rootLayout = rootLayout;
        this.tvEmail = tvEmail;
        this.tvLocation = tvLocation;
        this.tvUsername = tvUsername;
    }

}
