package ad.splash;

public class AdUtilParams extends AdParams {
	/**
	 * This holds the same reference as response in AdParams.
	 */
	final AdResponse response;
	
	public AdUtilParams(AdResponse response) {
		super(response);
		this.response = response;
	}
}
