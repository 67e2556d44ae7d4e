package demo;

/**
 * Type of MainActivity.mSplashDialog; no splash is shown.
 */
public class SplashDialog {
}
