/*
 * Single-method callback that receives a picked row's index and its displayed string.
 */
package listeners;

/**
 * Called by OxSpinner with the position and text of the row the user picked.
 */
public interface SpinnerSelectionListener {
    void onSelected(int position, String content);
}
