/*
 * Immutable item with an int image, a name and a FragmentType target, all fixed at construction
 * and exposed through getters only.
 */
package app.model;

import app.ui.fragment.FragmentType;

public class IconItem extends BaseItem {
    private int image;
    private String name;
    private FragmentType target;


    public IconItem(int image, String name, FragmentType target) {
        this.image = image;
        this.name = name;
        this.target = target;
    }

    public FragmentType getTarget() {
        return target;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
