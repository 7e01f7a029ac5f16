package ad.splash;

public class AdParams {
	
	/**
	 * Every subclass keeps the same response reference here as well.
	 */
	final AdResponse response;
	
	public String mode;
	public String title;
	public int width;
	public int height;
	
	public AdParams(AdResponse response) {
		this.response = response;
		// Default mode is "s".
		this.mode = "s";
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getMode() {
		return mode;
	}

	public String getTitle() {
		return title;
	}

}
