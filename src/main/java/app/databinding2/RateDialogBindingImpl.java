/*
 * Binds a rating dialog card, with a title text and two buttons, to a dialog model and a selected
 * flag. Setters and dialog change callbacks OR bits into dirtyFlags; executeBindings takes and
 * clears them and refreshes only the matching views. Bits: 0x1 dialog replaced or reported with
 * field id 0, 0x2 selected changed, 0x4 field 8, 0x8 field 9, 0x10 field 15, 0x20 full invalidate.
 * No layouts are included, so there is no child binding to run or check.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import com.zentania.dt11.app.models.ModelRateDialog;

public class RateDialogBindingImpl extends RateDialogBinding {

    /**
     * No included layouts and no id-only views; all four views are found by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final CardView cardView;
    private final TextView tvTitle;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public RateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: card 0, title 1, negative button 2 and positive button 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setDialog((ModelRateDialog) variable);
        } else if (7 == variableId) {
            // Unboxes the Object, so a null value for id 7 throws NullPointerException.
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialog((ModelRateDialog) object, fieldId);
        }
        return false;
    }

    /**
     * Each recognised field id sets its own bit so that only the view showing it is refreshed;
     * example: field 9 sets 0x8, which among the view masks only the negative-button mask 0x29
     * contains.
     */
    private boolean onChangeDialog(ModelRateDialog object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String modelDialogBtnNegativeJavaLangStringNull = null;
        String modelDialogBtnPositiveJavaLangStringNull = null;
        String modelDialogTitleJavaLangStringNull = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelRateDialog dialog = this.dialog;
        boolean selected = this.selected;

        // 0x3d is every bit except 0x2, so a selection-only change skips reading the dialog.
        if ((dirtyFlags & 0x3dL) != 0) {

            // Positive text follows 0x1|0x10|0x20, title follows 0x1|0x4|0x20 and negative text
            // follows 0x1|0x8|0x20; with a null dialog the text stays null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (dialog != null) {
                    modelDialogBtnPositiveJavaLangStringNull = dialog.getBtnPositive();
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (dialog != null) {
                    modelDialogTitleJavaLangStringNull = dialog.getTitle();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (dialog != null) {
                    modelDialogBtnNegativeJavaLangStringNull = dialog.getBtnNegative();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.btnNegative, modelDialogBtnNegativeJavaLangStringNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.btnPositive, modelDialogBtnPositiveJavaLangStringNull);
        }
        // Visibility follows selected changes and full invalidate (0x2|0x20), independent of the
        // dialog.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindings.setVisible(this.cardView, selected);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, modelDialogTitleJavaLangStringNull);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the dialog is observed, under registration id 0.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
        );
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x20, so the first pass is a full refresh.
        invalidateAll();
    }

    @Override
    public void setDialog(ModelRateDialog Dialog) {
        updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
