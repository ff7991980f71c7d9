// Stand-in for the B4A runtime (anywheresoftware.b4a): only the members that this project calls.
package anywheresoftware.b4a;

/**
 * Holds the Android object behind a B4A type; reading one that was never initialized fails.
 */
public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> wrapper, T object) {
		wrapper.setObject(object);
		return wrapper;
	}
}
