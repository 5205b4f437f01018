/*
 * Writes the current text of the owner's etDetailsMd11 view into its game via setDetailsMd11
 * whenever the binding framework reports a change, skipping the write while the game is null.
 */
package app.databinding2;

class DetailsMd11Listener implements androidx.databinding.InverseBindingListener {
    final PostMatchBinding owner;

    DetailsMd11Listener(PostMatchBinding viewBinding) {this.owner = viewBinding;}

    @Override
    public void onChange() {
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.etDetailsMd11);
        com.zentania.dt11.app.models.ModelGame game = owner.game;
        boolean gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {


            game.setDetailsMd11(callbackArg_0);
        }
    }
}
