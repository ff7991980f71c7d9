package ir.calrevex.book.rhk;

/**
 * The app's home module. searchresult only names it as a field type; nothing in this part calls it.
 */
public class home {
}
