package app.splash;

/**
 * The splash screen as its presenter holds it; SplashActivity is the one implementation, and the
 * presenter reaches its members through it.
 */
public interface SplashScreen extends SplashView {
}
