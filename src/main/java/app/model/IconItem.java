package app.model;

/**
 * One intro page: title, icon drawable and text. OnboardingActivity builds the list and
 * IconListAdapter binds it.
 */
public final class IconItem {
    public final String title;
    public final int icon;
    public final String subtitle;

    public IconItem(String title, int icon, String subtitle) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
