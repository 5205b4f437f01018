/*
 * Holds the news detail layout's container and web view handles, plus two bindable variables: the
 * news item and its activity. Both are set through abstract setters that a subclass implements.
 * getNews returns whatever item was last stored, which may be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.models.ModelNews;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class NewsDetailBinding extends ViewDataBinding {
    protected NewsDetailActivity mActivity;
    protected ModelNews mNews;
    public final LinearLayout container;
    public final LollipopFixedWebView myWebView;

    protected NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, LollipopFixedWebView myWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.myWebView = myWebView;
    }

    public ModelNews getNews() {
        return this.mNews;
    }

    public abstract void setActivity(NewsDetailActivity activity);

    public abstract void setNews(ModelNews news);
}
