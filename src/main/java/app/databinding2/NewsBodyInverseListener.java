/*
 * Gives the body field two-way binding: on each text change it reads the binding's etBody and
 * stores that text into the bound news model through setBody, and it drops the change while no
 * news is bound.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelNews;

class NewsBodyInverseListener implements InverseBindingListener {
    final PostNewsBindingImpl binding;

    NewsBodyInverseListener(PostNewsBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.etBody);
        ModelNews news = binding.news;
        if (news != null) {
            news.setBody(callbackArg_0);
        }
    }
}
