package ir.calrevex.book.rhk;

/**
 * The app's buyvip module. searchresult only names it as a field type; nothing in this part calls it.
 */
public class buyvip {
}
