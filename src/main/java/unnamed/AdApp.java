/*
 * Holds one advertised app: its package name, icon URL, description, display name and priority,
 * each starting empty or zero until a setter fills it. AppInfoParser fills it from JSON,
 * PriorityComparator orders by priority and the list adapter shows it.
 */
package unnamed;

public class AdApp {
    private String packageName = "";
    private String urlIcon = "";
    private String description = "";
    private String name = "";
    /**
     * A larger value sorts earlier in PriorityComparator.
     */
    private int priority = 0;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setUrlIcon(String urlIcon) {
        this.urlIcon = urlIcon;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
