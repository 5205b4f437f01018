/*
 * Writes the current text of the owner's etPaidDetails view into its game via setPaidDetails on
 * each change the binding framework reports, unless the game is null.
 */
package app.databinding2;

class PaidDetailsListener implements androidx.databinding.InverseBindingListener {
    final PostMatchBinding owner;

    PaidDetailsListener(PostMatchBinding viewBinding) {this.owner = viewBinding;}

    @Override
    public void onChange() {
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.etPaidDetails);
        // Despite its name, this local holds the game itself; the boolean below is the null test.
        com.zentania.dt11.app.models.ModelGame gameJavaLangObjectNull = owner.game;
        boolean gameJavaLangObjectNull2 = (gameJavaLangObjectNull) != (null);
        if (gameJavaLangObjectNull2) {


            gameJavaLangObjectNull.setPaidDetails(callbackArg_0);
        }
    }
}
