package ad.splash;

/**
 * Stand-in for the border types of the other ad network's SDK: the built-in ad dialog frames.
 */
public enum BorderType {
	White, Black
}
