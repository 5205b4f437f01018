/*
 * Abstract binding for a news posting form: it exposes the body and title edit texts and holds the
 * bound news and activity for a subclass. Only getNews is implemented; setNews and setActivity are
 * left abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.models.ModelNews;

public abstract class PostNewsBinding extends ViewDataBinding {
    public final EditText etBody;
    public final EditText etTitle;
    protected PostNewsActivity activity;
    protected ModelNews news;

    protected PostNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBody, EditText etTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBody = etBody;
        this.etTitle = etTitle;
    }

    public abstract void setNews(ModelNews news);

    public ModelNews getNews() {
        return news;
    }

    public abstract void setActivity(PostNewsActivity activity);
}
