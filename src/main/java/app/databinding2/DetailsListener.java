/*
 * Writes the current text of the owner's etDetails view into its game via setDetails whenever the
 * binding framework reports a change, skipping the write while the game is null.
 */
package app.databinding2;

class DetailsListener implements androidx.databinding.InverseBindingListener {
    final PostMatchBinding owner;

    DetailsListener(PostMatchBinding viewBinding) {this.owner = viewBinding;}

    @Override
    public void onChange() {
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.etDetails);
        com.zentania.dt11.app.models.ModelGame game = owner.game;
        boolean gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {


            game.setDetails(callbackArg_0);
        }
    }
}
