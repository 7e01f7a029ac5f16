package ad.splash;

/**
 * Background colour choice; None is a third option beside White and Black.
 */
public enum BgColor {
    White,
    Black,
    None
}
