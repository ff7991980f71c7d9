// Stand-in for the StandOut window library: the window flags, one bit each. StandOutWindow acts on
// FLAG_BODY_MOVE_ENABLE and FLAG_WINDOW_FOCUSABLE_DISABLE; the others are accepted and not acted on.
package wei.mark.standout.constants;

public class StandOutFlags {
	public static final int FLAG_DECORATION_SYSTEM = 1;
	public static final int FLAG_DECORATION_CLOSE_DISABLE = 1 << 1;
	public static final int FLAG_DECORATION_RESIZE_DISABLE = 1 << 2;
	public static final int FLAG_DECORATION_MAXIMIZE_DISABLE = 1 << 3;
	public static final int FLAG_DECORATION_MOVE_DISABLE = 1 << 4;
	public static final int FLAG_BODY_MOVE_ENABLE = 1 << 5;
	public static final int FLAG_WINDOW_HIDE_ENABLE = 1 << 6;
	public static final int FLAG_WINDOW_BRING_TO_FRONT_ON_TAP = 1 << 7;
	public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 1 << 8;
	public static final int FLAG_WINDOW_PINCH_RESIZE_ENABLE = 1 << 9;
	public static final int FLAG_WINDOW_FOCUS_INDICATOR_DISABLE = 1 << 10;
	public static final int FLAG_WINDOW_FOCUSABLE_DISABLE = 1 << 11;
}
