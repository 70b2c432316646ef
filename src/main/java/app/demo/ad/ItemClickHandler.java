package app.demo.ad;

/**
 * Marks the object that handles a click on an AdItemAdapter cell.
 */
public interface ItemClickHandler {
}
