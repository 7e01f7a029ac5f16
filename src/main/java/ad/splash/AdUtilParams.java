package ad.splash;

public class AdUtilParams extends AdParams {
	/**
	 * This holds the same reference as util in AdParams.
	 */
	final AdResponse util2;
	
	public AdUtilParams(AdResponse util) {
		super(util);
		this.util2 = util;
	}
}
