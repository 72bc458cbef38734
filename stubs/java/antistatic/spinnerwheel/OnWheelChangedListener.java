/* Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel), which no registry serves: told when a wheel's current item changes. */
package antistatic.spinnerwheel;

/**
 * Told when a wheel's current item changes from oldValue to newValue.
 */
public interface OnWheelChangedListener {

    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
