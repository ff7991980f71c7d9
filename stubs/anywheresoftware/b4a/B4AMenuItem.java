// Stand-in for the B4A runtime (anywheresoftware.b4a): only the members that this project calls.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/**
 * A menu item that a module added with Activity.AddMenuItem.
 */
public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
