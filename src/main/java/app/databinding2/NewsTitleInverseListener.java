/*
 * Gives the title field two-way binding: each change to the binding's etTitle text is copied into
 * the bound news model through setTitle, and nothing is written while the binding holds no news.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelNews;

class NewsTitleInverseListener implements InverseBindingListener {
    final PostNewsBindingImpl binding;

    NewsTitleInverseListener(PostNewsBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.etTitle);
        ModelNews modelNews = binding.news;
        if (modelNews != null) {
            modelNews.setTitle(callbackArg_0);
        }
    }
}
