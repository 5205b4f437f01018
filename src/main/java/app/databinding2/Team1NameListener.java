/*
 * Writes the current text of the owner's etTeam1Name view into the name of the game's first team
 * each time the binding framework reports a change.
 */
package app.databinding2;

class Team1NameListener implements androidx.databinding.InverseBindingListener {
    final PostMatchBinding owner;

    Team1NameListener(PostMatchBinding viewBinding) {this.owner = viewBinding;}

    @Override
    public void onChange() {
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.etTeam1Name);
        com.zentania.dt11.app.models.ModelGame game = owner.game;
        com.zentania.dt11.app.models.ModelTeam gameTeam1 = null;
        boolean gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {
            gameTeam1 = game.getTeam1();
        }
        boolean gameTeam1JavaLangObjectNull = (gameTeam1) != (null);

        // Both checks are needed: a null game leaves gameTeam1 null, and a game with no team 1
        // also skips the write, so neither case dereferences null.
        boolean gameJavaLangObjectNullOwnerGameTeam1JavaLangObjectNull = ((gameJavaLangObjectNull)) && ((gameTeam1JavaLangObjectNull));
        if (gameJavaLangObjectNullOwnerGameTeam1JavaLangObjectNull) {
            gameTeam1.setName(callbackArg_0);
        }
    }
}
