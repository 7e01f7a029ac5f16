/*
 * Adds file fields such as md5, path, url and filename to AdParams; retryCount starts at -1 rather
 * than zero.
 */
package ad.splash;

public class AdFileParams extends AdParams {
	public AdFileParams(AdResponse response) {
		super(response);
	}
	
	public String md5;
	public String path;
	public String url;
	public String extra;
	public String filename;
	public int retryCount = -1;
	public String extraUrl;
}
