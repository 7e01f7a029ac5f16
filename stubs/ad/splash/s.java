package ad.splash;

import android.content.Context;

/**
 * Stand-in for the banner listener of the other ad network's SDK: a(w) ad returned, a(w, v)
 * failed, b(w) overlay presented, c(w) overlay dismissed, d(w) leaving the app, e(w) clicked,
 * f() the context the overlay is shown in.
 */
public interface s {
	public void a(w view);

	public void a(w view, v error);

	public void b(w view);

	public void c(w view);

	public void d(w view);

	public void e(w view);

	public Context f();
}
