/*
 * Copies the current text of the owner's etDetailsGl view into its game through setDetailsGl each
 * time the binding framework signals a change, and does nothing while no game is bound.
 */
package app.databinding2;

class DetailsGlListener implements androidx.databinding.InverseBindingListener {
    final PostMatchBinding owner;

    DetailsGlListener(PostMatchBinding viewBinding) {this.owner = viewBinding;}

    @Override
    public void onChange() {
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.etDetailsGl);
        com.zentania.dt11.app.models.ModelGame game = owner.game;
        boolean gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {


            game.setDetailsGl(callbackArg_0);
        }
    }
}
