package ad.splash;

public class AdResourceParams extends AdParams {
	final AdResponse util4;
	
	public String name;
	public String hash;
	public String type;
	public int size;
	public long timestamp;
	public int flags;
	
	public AdResourceParams(AdResponse util) {
		super(util);
		this.util4 = util;
		// The type defaults to "s", like mode.
		this.type = "s";
	}
}
