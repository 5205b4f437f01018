/*
 * Data binding adapters that let layouts set values directly: an image loaded with Glide from
 * several source types with optional placeholder and error images, visibility from a boolean, the
 * spinner colors of a SwipeRefreshLayout, and TextView text parsed from HTML. The binding compiler
 * matches the attribute names in each annotation to these static methods.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zentania.dt11.app.App;

import java.io.File;

public class ViewBindings {


    /**
     * requireAll false lets a layout set any subset of the three attributes, the others arriving
     * as null. Placeholder and error each accept a Drawable or a drawable resource id; any other
     * type is ignored.
     */
    @BindingAdapter(value = {"source", "image_placeholder", "image_error"},
            requireAll = false)
    public static void loadImage(ImageView imageView, Object source, Object placeHolder, Object error) {
        RequestOptions requestOptions = new RequestOptions();
        if (placeHolder instanceof Drawable) {
            requestOptions.placeholder(((Drawable) placeHolder));
        }
        if (placeHolder instanceof Integer) {
            requestOptions.placeholder(AppCompatResources.getDrawable(imageView.getContext(), ((Integer) placeHolder)));
        }
        if (error instanceof Drawable) {
            requestOptions.error(((Drawable) error));
        }
        if (error instanceof Integer) {
            requestOptions.error(AppCompatResources.getDrawable(imageView.getContext(), ((Integer) error)));
        }

        // Glide is bound to the application object, so the load follows the app's lifecycle and
        // not that of the screen showing the image.
        RequestManager reqman = Glide.with(App.getInstance());
        reqman.setDefaultRequestOptions(requestOptions);
        // Each branch casts so the matching typed load overload is chosen; anything else goes to
        // the generic Object overload.
        RequestBuilder<Drawable> request = source instanceof String ? reqman.load(((String) source))
                : source instanceof Uri ? reqman.load(((Uri) source))
                : source instanceof Drawable ? reqman.load(((Drawable) source))
                : source instanceof Bitmap ? reqman.load(((Bitmap) source))
                : source instanceof Integer ? reqman.load(((Integer) source))
                : source instanceof File ? reqman.load(((File) source))
                : source instanceof Byte[] ? reqman.load(((Byte[]) source))
                : reqman.load(source);
        request.into(imageView);
    }

    @BindingAdapter("android:visibility")
    public static void setVisible(View view, boolean visibility) {
        // Overrides the stock android:visibility attribute for boolean values; false gives GONE,
        // so the view also gives up its space.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);

    }

    @BindingAdapter("color")
    public static void setRefreshColor(SwipeRefreshLayout swipeRefreshLayout, @ColorInt int color) {
        // Takes a resolved color value, not a resource id.
        swipeRefreshLayout.setColorSchemeColors(color);

    }

    @BindingAdapter(value = {"html"})
    public static void setHtmlText(TextView textView, String html) {
        // Null or empty HTML leaves the current text untouched.
        if (TextUtils.isEmpty(html)) return;
        // The two-argument fromHtml exists from API 24; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }


}
