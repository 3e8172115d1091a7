/*
 * Holds a spinner row's id and label; toString returns the label, which the ArrayAdapter rows
 * display as text.
 */
package adapter;

/**
 * One row of a type spinner: the type's id and the name shown.
 */
public class SpinnerItem {
    private int id;
    private String name;

    public SpinnerItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
