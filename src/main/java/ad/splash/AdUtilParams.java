/*
 * AdParams subtype that adds no fields and only forwards the response.
 */
package ad.splash;

public class AdUtilParams extends AdParams {
	public AdUtilParams(AdResponse response) {
		super(response);
	}
}
