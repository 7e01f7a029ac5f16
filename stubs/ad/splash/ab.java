package ad.splash;

/**
 * Stand-in for the interstitial listener of the other ad network's SDK: a() ready, a(v) failed,
 * a(z) clicked, b() presented, c() dismissed, d()/e() landing page opened/closed, f() leaving
 * the app.
 */
public interface ab {
	public void a();

	public void a(v error);

	public void a(z ad);

	public void b();

	public void c();

	public void d();

	public void e();

	public void f();
}
