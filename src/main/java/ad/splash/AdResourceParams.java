/*
 * Adds resource descriptor fields to AdParams; type defaults to "s", like the inherited mode.
 */
package ad.splash;

public class AdResourceParams extends AdParams {
	public String name;
	public String hash;
	public String type;
	public int size;
	public long timestamp;
	public int flags;
	
	public AdResourceParams(AdResponse response) {
		super(response);
		this.type = "s";
	}
}
