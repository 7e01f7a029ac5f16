/*
 * Base holder for an ad's mode, title and size, tied to one AdResponse; mode defaults to "s", and
 * width and height stay zero until set.
 */
package ad.splash;

public class AdParams {
	
	/**
	 * Subclasses reach the response through this field.
	 */
	final AdResponse response;
	
	public String mode;
	public String title;
	public int width;
	public int height;
	
	public AdParams(AdResponse response) {
		this.response = response;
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
