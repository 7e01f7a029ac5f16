package ad.splash;

/**
 * Stand-in for the error of the other ad network's SDK (ad.splash w and z). With no network
 * nothing fails here, so none is ever made.
 */
public class v {
}
