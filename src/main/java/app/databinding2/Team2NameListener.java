/*
 * Writes the current text of the owner's etTeam2Name view into the name of the game's second team
 * each time the binding framework reports a change.
 */
package app.databinding2;

class Team2NameListener implements androidx.databinding.InverseBindingListener {
    final PostMatchBinding owner;

    Team2NameListener(PostMatchBinding viewBinding) {this.owner = viewBinding;}

    @Override
    public void onChange() {
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.etTeam2Name);
        com.zentania.dt11.app.models.ModelGame game = owner.game;
        com.zentania.dt11.app.models.ModelTeam gameTeam2 = null;
        boolean gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {
            gameTeam2 = game.getTeam2();
        }
        boolean gameTeam2JavaLangObjectNull = (gameTeam2) != (null);

        // Both checks are needed: a null game leaves gameTeam2 null, and a game with no team 2
        // also skips the write, so neither case dereferences null.
        boolean gameJavaLangObjectNullOwnerGameTeam2JavaLangObjectNull = ((gameJavaLangObjectNull)) && ((gameTeam2JavaLangObjectNull));
        if (gameJavaLangObjectNullOwnerGameTeam2JavaLangObjectNull) {
            gameTeam2.setName(callbackArg_0);
        }
    }
}
