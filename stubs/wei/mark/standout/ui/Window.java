// Stand-in for the StandOut window library: the frame that a floating window's view lives in.
package wei.mark.standout.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class Window extends FrameLayout {
	public final int id;
	public final int flags;
	public boolean shown;

	public Window(Context context, int id, int flags) {
		super(context);
		this.id = id;
		this.flags = flags;
	}
}
