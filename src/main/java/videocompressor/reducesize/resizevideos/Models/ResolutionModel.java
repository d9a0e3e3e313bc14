package videocompressor.reducesize.resizevideos.Models;

/**
 * A row of the quality sheet: a title, a resolution ("WIDTHxHEIGHT", a description, or empty),
 * and whether it is the picked row.
 */
public class ResolutionModel {
    String title;
    String resolution;
    boolean selected;

    /**
     * Neither title nor resolution may be null: the adapter calls isEmpty on both, and a switch on
     * a null title throws.
     */
    public ResolutionModel(String title, String resolution, boolean selected) {
        this.title = title;
        this.resolution = resolution;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
