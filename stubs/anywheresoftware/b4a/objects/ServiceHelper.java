// Stand-in for the B4A runtime (anywheresoftware.b4a): only the members that this project calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {

	public static class StarterHelper {
		/**
		 * Would start the app's Starter service first and run waitForLayout when it is up. This app
		 * declares no Starter service, so the activity goes on at once: true tells it to post
		 * waitForLayout itself.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean background) {
			return true;
		}
	}
}
