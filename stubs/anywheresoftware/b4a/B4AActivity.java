// Stand-in for the B4A runtime (anywheresoftware.b4a): only the members that this project calls.
package anywheresoftware.b4a;

/**
 * What the runtime asks of an activity module.
 */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
