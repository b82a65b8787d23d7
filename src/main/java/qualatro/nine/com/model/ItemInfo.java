/*
 * A mutable name and description pair; both fields stay null until their setters run.
 */
package qualatro.nine.com.model;

public class ItemInfo {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
