/*
 * Immutable item holding three strings, image, name and subtitle, set once in the constructor and
 * read through getters.
 */
package app.model;

public class TextItem extends BaseItem {
    private String image;
    private String name;
    private String subtitle;

    public TextItem(String image, String name, String subtitle) {
        this.image = image;
        this.name = name;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

}
