// Stand-in for the B4A runtime (anywheresoftware.b4a): only the members that this project calls.
package anywheresoftware.b4a;

/**
 * Modal message boxes. This project shows none, so there is never one open to dismiss.
 */
public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfActivityIsFinishing) {
		isDismissing = true;
	}
}
