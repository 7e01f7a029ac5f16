package ad.splash;

public class AdParams {
	
	/**
	 * Every subclass keeps the same response reference here as well.
	 */
	final AdResponse util;
	
	public String mode;
	public String title;
	
	public AdParams(AdResponse util) {
		this.util = util;
		// Default mode is "s".
		this.mode = "s";
	}

}
