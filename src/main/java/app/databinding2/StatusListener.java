/*
 * Writes the current text of the owner's etStatus view into its game via setStatus whenever the
 * binding framework reports a change, skipping it while the game is null.
 */
package app.databinding2;

class StatusListener implements androidx.databinding.InverseBindingListener {
    final PostMatchBinding owner;

    StatusListener(PostMatchBinding viewBinding) {this.owner = viewBinding;}

    @Override
    public void onChange() {
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.etStatus);
        com.zentania.dt11.app.models.ModelGame game = owner.game;
        boolean gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {


            game.setStatus(callbackArg_0);
        }
    }
}
